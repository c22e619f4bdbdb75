/*
 * Holds the shop id and the info modules to fetch.
 */
package com.torlanix.data.model.apirequest;

import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import java.util.ArrayList;

/**
 * Request of getInfoModuleOfficial; the client flattens it into form keys.
 */
public class InfoModuleOfficialValues {

    public int shopId;
    public ArrayList<InfoModuleClientOfficial> infoModuleClients;
}
