package com.torlanix.data.model.login;

/**
 * Reply of getVipMemberBenefits.
 */
public class VipMemberBenefitsModel {
}
