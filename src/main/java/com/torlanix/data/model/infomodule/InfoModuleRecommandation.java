package com.torlanix.data.model.infomodule;

/**
 * Reply of getInfoModuleRecommandation.
 */
public class InfoModuleRecommandation {
}
