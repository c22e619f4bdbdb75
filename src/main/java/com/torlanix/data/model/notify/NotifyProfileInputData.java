/*
 * Holds the list of push switches the update sends.
 */
package com.torlanix.data.model.notify;

import java.util.ArrayList;

/**
 * Request body of setAPPPushProfileDataV2.
 */
public class NotifyProfileInputData {

    public ArrayList<NotifyProfile> appPushProfileDataEntites;
}
