package com.torlanix.data.model.memberzone;

/**
 * Reply of getVIPMemberItem.
 */
public class VipMemberItemData {
}
