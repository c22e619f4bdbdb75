/*
 * Holds the recommended info modules, each with a title and a type description read through
 * getters.
 */
package com.torlanix.data.model.infomodule;

import java.util.List;

/**
 * Reply of getInfoModuleRecommandation.
 */
public class InfoModuleRecommandation {

    private List<InfoModule> Data;

    public List<InfoModule> getData() {
        return Data;
    }

    public static class InfoModule {

        private String Title;
        private String InfoModuleTypeDesc;

        public String getTitle() {
            return Title;
        }

        public String getInfoModuleTypeDesc() {
            return InfoModuleTypeDesc;
        }
    }
}
