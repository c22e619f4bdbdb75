/*
 * Returns the insert's result as a return code and a message string.
 */
package com.torlanix.data.model.referee;

/**
 * Reply of insertAppReferee.
 */
public class RefereeInsert {

    public String ReturnCode;
    public String Message;
}
