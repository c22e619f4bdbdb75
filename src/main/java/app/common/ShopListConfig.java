/*
 * Non-instantiable holder of the Type enum, whose single constant carries the int value 1.
 */
package app.common;

/**
 * The modes of the shop list screen.
 */
final class ShopListConfig {

    private ShopListConfig() {
    }

    enum Type {
        /** The shop's stores by city. */
        SHOP_TYPE_LIST(1);

        public final int value;

        Type(int value) {
            this.value = value;
        }
    }
}
