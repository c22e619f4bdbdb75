/*
 * Reads the member's point total from the reply's Data block into an int.
 */
package com.torlanix.data.model.reward;

/**
 * Reply of getRewardPointList.
 */
public class RewardPointRoot {

    public Data Data;

    public static class Data {
        /** The member's points. */
        public int TotalPoint;
    }
}
