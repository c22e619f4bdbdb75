/*
 * Holds an info module's id, type and order.
 */
package com.torlanix.data.model.infomodule;

/**
 * One info module asked for by getInfoModuleOfficial.
 */
public class InfoModuleClientOfficial {

    public String InfoModuleId;
    public String InfoModuleType;
    public int Order;
}
