/*
 * BasketView fills this after each pricing reply and reads it when the basket goes to the cart.
 */
package app.common;

/**
 * What the basket holds, as the server last priced it (the Data of getBasketListAfterCalculate).
 */
public class BasketState {
    public Object content;
}
