/*
 * Fragment base that loads, recalculates and ships the shopping cart through the API client,
 * keeping every request in one subscription group. fetchCart and submitCart both route responses
 * through subscribers that cache the raw JSON in CartCache and parse it into cartData. submitCart
 * re-sends the cached response's Data object, so a cart must have been loaded first. The request
 * argument for each call is built by decode from a seed taken from the byte table.
 */
package app.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public abstract class ShoppingCartBase extends CartBaseFragment implements CartFetcher, CartSyncer {

    private CompositeSubscription subscriptions;
    /**
     * Written by CartLoadSubscriber and CartRefreshSubscriber, and passed on to callbacks.
     */
    ShoppingCartV4 cartData;

    public ShoppingCartBase() {
        subscriptions = new CompositeSubscription();
    }

    @Override
    public final void fetchCart(CartCallback callback) {
        // The same seed is passed as all three decode arguments.
        byte seed = (byte) (encodedBytes[2] + 1);
        Observable<String> observable = TorlaNixApiClient.getShoppingCart(
                329,
                decode(seed, seed, seed).intern()
        );
        // The subscriber caches the response and sets cartData before calling back.
        subscriptions.add(observable.subscribe(new CartLoadSubscriber(this, callback)));
    }

    @Override
    public final void submitCart(CartCallback callback) {
        CartCache cartPrefs = CartCache.getInstance();
        // Needs CartCache json set by an earlier load. The root must be an object whose "Data"
        // member is an object, otherwise get returns null and getAsJsonObject throws.
        JsonElement rootElement = new JsonParser().parse(cartPrefs.json);
        JsonObject dataObject = rootElement.getAsJsonObject().get("Data").getAsJsonObject();
        // Only the Data object is re-serialized and sent for recalculation.
        String data = ApiInitializer.gson.toJson(dataObject);
        byte seed = (byte) (encodedBytes[2] + 1);
        Observable<String> observable = TorlaNixApiClient.calculateShoppingCart(
                data,
                decode(seed, seed, seed).intern()
        );
        subscriptions.add(observable.subscribe(new CartRefreshSubscriber(this, callback)));
    }

    public final void fetchShippingInfo(ShippingRequest requestParam) {
        byte seed = (byte) (encodedBytes[2] + 1);
        Observable<ShopShipping> observable = TorlaNixApiClient.getShopShipping(329, decode(seed, seed, seed).intern());
        // The ShippingRequest doubles as the shipping callback, and it receives null on error.
        subscriptions.add(observable.subscribe(new ShippingSubscriber(this, requestParam)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear keeps the composite reusable after the fragment restarts.
        subscriptions.clear();
    }

    @Override
    public final void clearSubscriptions() {
        subscriptions.clear();
    }

    // Decodes a string from the byte table
    private static String decode(short count, short start, int base) {
        int index = 0;
        int length = 6 - count * 4;
        byte[] table = encodedBytes;
        int position = 4 - start * 4;
        int value = 50 - base * 2;
        byte[] chars = new byte[length];
        int last = length - 1;
        while (true) {
            chars[index] = (byte) value;
            // The last byte is written before returning, so exactly length bytes are filled.
            if (index++ == last) {
                return new String(chars, 0);
            }
            value -= table[position];
            position++;
        }
    }

    private static int counter = 0;
    /**
     * Table read by decode, both for the seed and for the bytes it subtracts.
     */
    private static final byte[] encodedBytes = new byte[] { 12, 33, -1, -59, 4, -4, 2, 2, -2 };

}
