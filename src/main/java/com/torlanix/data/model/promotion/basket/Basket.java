package com.torlanix.data.model.promotion.basket;

/**
 * Reply of getBasketListAfterCalculate.
 */
public class Basket {
}
