/*
 * Callback told how many cart adds failed for lack of stock, once every add has been answered.
 */
package app.common;

public interface AddToCartCallback {

    /** All adds are answered; count of them were refused for lack of stock (API5102). */
    void onResult(int count);
}
