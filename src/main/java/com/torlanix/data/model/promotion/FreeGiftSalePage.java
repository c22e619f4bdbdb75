package com.torlanix.data.model.promotion;

/**
 * Reply of getIsGiftSalePage.
 */
public class FreeGiftSalePage {
}
