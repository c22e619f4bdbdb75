package com.torlanix.data.model.memberzone;

/**
 * Reply of getVipInfo.
 */
public class VipMemberDataRoot {
}
