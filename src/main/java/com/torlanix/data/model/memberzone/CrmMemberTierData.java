package com.torlanix.data.model.memberzone;

/**
 * Reply of getCrmMemberTier.
 */
public class CrmMemberTierData {
}
