/*
 * Share payload types, one final subclass per shareable thing, each holding the model it shares;
 * EmptyShareContent holds nothing. Only the sale-page form builds text itself, joining the title,
 * a rounded price and an app link.
 */
package app.common;

import android.support.annotation.NonNull;

import com.torlanix.data.model.activity.ActivityDetailData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

public abstract class ShareContent {

    static final class ActivityShareContent extends ShareContent {
        public ActivityDetailData activity;

        public ActivityShareContent(@NonNull ActivityDetailData activity) {
            this.activity = activity;
        }
    }

    static final class CouponShareContent extends ShareContent {
        public PhpCouponItem coupon;

        public CouponShareContent(@NonNull PhpCouponItem coupon) {
            this.coupon = coupon;
        }
    }

    static final class ECouponShareContent extends ShareContent {
        public ECouponIncludeDetail coupon;

        public ECouponShareContent(@NonNull ECouponIncludeDetail coupon) {
            this.coupon = coupon;
        }
    }

    static final class EmptyShareContent extends ShareContent {
    }

    static final class SalePageShareContent extends ShareContent {
        private SalePage page;

        /**
         * page must be non-null, since getShareText reads its data without checks.
         */
        public SalePageShareContent(@NonNull SalePage page) {
            this.page = page;
        }

        /**
         * 商品資訊 => 商品名稱 特價$商品價格 商品連結
         */
        @NonNull
        public final String getShareText() {
            ShopApplication.getInstance();
            // Example: Title "Mug" and Price 199.5 give "Mug 特價$200", a newline, then the link
            // AlertHost.buildLink makes for the page Id. %.0f rounds half up and needs a floating
            // or decimal Price.
            return String.format("%1$s 特價$%2$.0f\n%3$s",
                    page.data.Title,
                    page.data.Price,
                    AlertHost.buildLink("SalePage", page.data.Id));
        }
    }

    static final class ShopShareContent extends ShareContent {
        public ShopInfo shop;
        public ShopType shopType;

        public ShopShareContent(@NonNull ShopInfo shop) {
            this.shop = shop;
            // shopType is read from shop.type once, at construction, and does not follow later
            // changes to the shop.
            this.shopType = this.shop.type;
        }
    }
}
