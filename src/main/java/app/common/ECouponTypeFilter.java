/*
 * Keeps only the coupon items whose TypeDef CouponTypeHelper reports as supported; each item given
 * to test must be an ECouponDetail, or the cast fails.
 */
package app.common;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * Filter for coupons by their type.
 */
public final class ECouponTypeFilter implements ItemList.Predicate
{
    private ECouponListPresenter owner;

    ECouponTypeFilter(ECouponListPresenter owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object item)
    {
        return CouponTypeHelper.isSupportedType(((ECouponDetail) item).TypeDef);
    }
}
