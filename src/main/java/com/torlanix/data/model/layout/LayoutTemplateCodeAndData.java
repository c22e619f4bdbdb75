package com.torlanix.data.model.layout;

import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import java.util.ArrayList;

/**
 * One element of the getShopAllHomeLayoutTemplate reply.
 */
public class LayoutTemplateCodeAndData {

    /** The kind of home block, e.g. "Hero", "Banner", "HotSaleRank". */
    public String Code;
    /** Header title of the ranking and blog blocks. */
    public String Title;
    /** The modules an "InfoModule" block shows, as getInfoModuleOfficial asks for them. */
    public ArrayList<InfoModuleClientOfficial> InfoModules;
}
