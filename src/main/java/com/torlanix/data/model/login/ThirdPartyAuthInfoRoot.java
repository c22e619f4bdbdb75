package com.torlanix.data.model.login;

/**
 * Reply of getShopThirdpartyAuthInfo.
 */
public class ThirdPartyAuthInfoRoot {
}
