package com.torlanix.data.model.memberzone;

/**
 * Reply of getCrmShopMemberCardInfo.
 */
public class CrmShopMemberCard {
}
