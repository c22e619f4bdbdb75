package com.torlanix.data.model.memberzone;

/**
 * Reply of getThirdPartyTradesOrderConfiguration.
 */
public class ThirdPartyTradeOrderRoot {
}
