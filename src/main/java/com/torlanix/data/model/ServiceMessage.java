/*
 * Holds one customer service message: its date, the member's text and the reply.
 */
package com.torlanix.data.model;

/**
 * One message the member left the customer service, with the service's reply (null while
 * unanswered).
 */
public class ServiceMessage {

    public String Date;
    public String Message;
    public String Reply;
}
