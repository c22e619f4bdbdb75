/*
 * Holds the announcement actions, each with a title, content and URL, readable only through
 * getters; Actions is null when the reply leaves it out.
 */
package com.torlanix.data.model.appmain;

import java.util.ArrayList;

/**
 * Reply of getAppAnnouncementList.
 */
public class Announcement {

    private ArrayList<Action> Actions;

    public ArrayList<Action> getActions() {
        return Actions;
    }

    public static class Action {
        private String Title;
        private String Content;
        private String Url;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getUrl() {
            return Url;
        }
    }
}
