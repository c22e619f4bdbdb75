/*
 * Keeps the reply in public fields, with no getters or checks: a return code string and one Data
 * block of two names and a flag.
 */
package com.torlanix.data.model.referee;

/**
 * Reply of getAppRefereeProfile: the user's referee (store and employee, null while none is set)
 * and whether setting one needs a signed-in member.
 */
public class LocationRefereeSetting {

    public String ReturnCode;
    public Data Data;

    public static class Data {

        public String LocationName;
        public String EmployeeName;
        public boolean IsLoginRequired;
    }
}
