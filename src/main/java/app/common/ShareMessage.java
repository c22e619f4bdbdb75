/*
 * Share message types that parallel the share contents, one subclass per shareable thing. The
 * sale-page form builds both an image URL and a promotional line. The activity form carries its
 * text already written, and the shop form starts with fresh ShareHelper.Params.
 */
package app.common;

import android.support.annotation.NonNull;

import com.torlanix.data.model.activity.ActivityDetailData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

public abstract class ShareMessage {

    static final class CouponShareMessage extends ShareMessage {
        public PhpCouponItem coupon;

        public CouponShareMessage(@NonNull PhpCouponItem coupon) {
            this.coupon = coupon;
        }
    }

    static final class ActivityShareMessage extends ShareMessage {
        public ActivityDetailData activity;
        public String text;

        public ActivityShareMessage(@NonNull ActivityDetailData activity, @NonNull String text) {
            this.activity = activity;
            this.text = text;
        }
    }

    static final class ECouponShareMessage extends ShareMessage {
        public ECouponIncludeDetail coupon;

        public ECouponShareMessage(@NonNull ECouponIncludeDetail coupon) {
            this.coupon = coupon;
        }
    }

    static final class EmptyShareMessage extends ShareMessage {
    }

    static final class SalePageShareMessage extends ShareMessage {
        public SalePage page;

        public SalePageShareMessage(@NonNull SalePage page) {
            this.page = page;
        }

        @NonNull
        public final String getImageUrl() {
            // Puts "https:" before the first image's PicUrl and ".png" after it; an empty
            // ImageList makes get(0) throw.
            return "https:" + this.page.data.ImageList.get(0).PicUrl + ".png";
        }

        @NonNull
        public final String getShareMessage() {
            ShopApplication.getInstance();
            // Example: ShopName "Ace", Price 99.4 and Title "Mug" put "AceAPP" inside the
            // brackets, followed by //特價$99//Mug. The slashes are literal text, and the price
            // rounds half up.
            return String.format("我在【%1$sAPP】發現了一個好東西 ►► //特價$%2$.0f//%3$s",
                    page.data.ShopName,
                    page.data.Price,
                    page.data.Title);
        }
    }

    static final class ShopShareMessage extends ShareMessage {
        public ShareHelper.Params info;
        public ShopInfo shop;
        public ShopType shopType;

        public ShopShareMessage(@NonNull ShopInfo shop) {
            // Each message gets its own Params; shopType is copied from shop.type once, at
            // construction.
            info = new ShareHelper.Params();
            this.shop = shop;
            this.shopType = this.shop.type;
        }
    }
}
