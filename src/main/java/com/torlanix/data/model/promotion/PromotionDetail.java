package com.torlanix.data.model.promotion;

/**
 * Reply of getPromotionDetailList.
 */
public class PromotionDetail {
}
