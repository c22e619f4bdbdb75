package com.torlanix.data.model.reward;

/**
 * Reply of getMemberRewardPoint.
 */
public class MemberRewardPointRoot {
}
