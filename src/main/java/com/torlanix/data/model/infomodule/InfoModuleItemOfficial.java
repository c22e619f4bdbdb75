/*
 * Holds a module's id, title and type description.
 */
package com.torlanix.data.model.infomodule;

/**
 * One element of the getInfoModuleOfficial reply.
 */
public class InfoModuleItemOfficial {

    public String InfoModuleTypeDesc;
    public int ModuleId;
    public String Title;
}
