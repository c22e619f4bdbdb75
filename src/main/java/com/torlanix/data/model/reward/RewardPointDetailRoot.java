package com.torlanix.data.model.reward;

/**
 * Reply of getRewardPointDetail.
 */
public class RewardPointDetailRoot {
}
