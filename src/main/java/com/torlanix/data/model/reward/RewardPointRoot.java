package com.torlanix.data.model.reward;

/**
 * Reply of getRewardPointList.
 */
public class RewardPointRoot {
}
