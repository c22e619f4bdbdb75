package com.torlanix.data.model.promotion;

/**
 * Reply of getPromotionList.
 */
public class PromotionListReturnCode {
}
