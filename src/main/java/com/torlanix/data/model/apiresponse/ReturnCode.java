/*
 * Holds the return code, the message and text data that LoginReturnCode extends.
 */
package com.torlanix.data.model.apiresponse;

/**
 * The plain API reply: a return code such as "API0001" and a message.
 */
public class ReturnCode {

    public String ReturnCode;
    public String Message;
    public String Data;
}
