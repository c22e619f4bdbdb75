/*
 * Counts the add-to-cart replies that carry the API5102 return code and hands the total to the
 * callback when the stream completes. The count is never reset, so one instance serves one request
 * stream.
 */
package app.common;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Counts the add-to-cart replies refused with API5102.
 */
public final class Api5102Counter extends BaseSubscriber
{
    private ShoppingCartManager owner;
    private AddToCartCallback callback;

    private int count = 0;

    public Api5102Counter(ShoppingCartManager owner, AddToCartCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object response)
    {
        ReturnCode result = (ReturnCode) response;
        // Each reply must be a ReturnCode, or the cast fails.
        if (ApiReturnCode.API5102.name().equals(result.ReturnCode)) {count++;}
    }

    @Override
    public final void onCompleted()
    {
        super.onCompleted();
        // With no callback, the count is simply dropped.
        if (callback != null)
        {
            callback.onResult(count);
        }
    }
}
