/*
 * Holds the payment, shipping and change/return texts of the shopping notice tab and lets them
 * travel in a Parcel. Both parcel paths keep the order payment, shipping, change/return; the
 * constructor relies on that order, so a change to one side must be copied to the other.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shopping notice tab: payment, shipping and change/return texts.
 */
public class ShopShoppingNoticeData implements Parcelable {

    private String PaymentContent;
    private String ShippingContent;
    private String ChangeReturnContent;

    public ShopShoppingNoticeData() {
    }

    /**
     * Reads exactly three strings, so a Parcel written with a different field layout yields
     * shifted values.
     */
    protected ShopShoppingNoticeData(Parcel in) {
        PaymentContent = in.readString();
        ShippingContent = in.readString();
        ChangeReturnContent = in.readString();
    }

    public String getPaymentContent() {
        return PaymentContent;
    }

    public String getShippingContent() {
        return ShippingContent;
    }

    public String getChangeReturnContent() {
        return ChangeReturnContent;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaymentContent);
        dest.writeString(ShippingContent);
        dest.writeString(ChangeReturnContent);
    }

    public static final Creator<ShopShoppingNoticeData> CREATOR = new Creator<ShopShoppingNoticeData>() {
        @Override
        public ShopShoppingNoticeData createFromParcel(Parcel in) {
            return new ShopShoppingNoticeData(in);
        }

        @Override
        public ShopShoppingNoticeData[] newArray(int size) {
            return new ShopShoppingNoticeData[size];
        }
    };
}
