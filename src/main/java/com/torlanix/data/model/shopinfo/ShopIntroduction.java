/*
 * Carries the shop introduction reply and lets it travel in a Parcel, as NotifyWrapper does.
 * writeToParcel writes a presence byte and then, only when the entity exists, its four fields; the
 * Parcel constructor reads them back in that same order, so the two methods must always change
 * together.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of getShopIntroduction.
 */
public class ShopIntroduction implements Parcelable {

    public ShopIntroduceEntity ShopIntroduceEntity_2;

    public ShopIntroduction() {
    }

    protected ShopIntroduction(Parcel in) {
        // A zero byte means the entity was null on write, so it stays null here and no further
        // fields are read.
        if (in.readByte() != 0) {
            ShopIntroduceEntity_2 = new ShopIntroduceEntity();
            ShopIntroduceEntity_2.CategoryId = in.readInt();
            ShopIntroduceEntity_2.ShopName = in.readString();
            ShopIntroduceEntity_2.OnlineCRMCode = in.readString();
            ShopIntroduceEntity_2.Announcement = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 or 0 so the reader knows whether four fields follow; a null entity costs only
        // this one byte.
        dest.writeByte((byte) (ShopIntroduceEntity_2 != null ? 1 : 0));
        if (ShopIntroduceEntity_2 != null) {
            dest.writeInt(ShopIntroduceEntity_2.CategoryId);
            dest.writeString(ShopIntroduceEntity_2.ShopName);
            dest.writeString(ShopIntroduceEntity_2.OnlineCRMCode);
            dest.writeString(ShopIntroduceEntity_2.Announcement);
        }
    }

    public static final Creator<ShopIntroduction> CREATOR = new Creator<ShopIntroduction>() {
        @Override
        public ShopIntroduction createFromParcel(Parcel in) {
            return new ShopIntroduction(in);
        }

        @Override
        public ShopIntroduction[] newArray(int size) {
            return new ShopIntroduction[size];
        }
    };

    public static class ShopIntroduceEntity {

        /**
         * The shop's root sale page category.
         */
        public int CategoryId;
        public String ShopName;
        public String OnlineCRMCode;
        /** The shop's announcement, shown on the notification screen. */
        public String Announcement;
    }
}
