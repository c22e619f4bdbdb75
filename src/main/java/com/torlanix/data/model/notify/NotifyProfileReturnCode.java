/*
 * Holds the push switches the server returns, wrapped in ProfileData.
 */
package com.torlanix.data.model.notify;

import java.util.ArrayList;

/**
 * Reply of getAllAppPhshProfileDataV2.
 */
public class NotifyProfileReturnCode {

    public ProfileData Data;

    public static class ProfileData {

        public ArrayList<NotifyProfile> APPPushProfileList;
    }
}
