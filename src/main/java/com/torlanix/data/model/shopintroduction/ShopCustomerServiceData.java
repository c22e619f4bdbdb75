/*
 * Holds the customer service tab's phone, email and hours and lets them travel in a Parcel.
 * writeToParcel and the Parcel constructor handle the three strings in one fixed order, phone then
 * email then hours; a field added to one side must go into the other at the same place, or every
 * later value shifts into the wrong field.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer service tab payload.
 */
public class ShopCustomerServiceData implements Parcelable {

    private String CustomerServicePhone;
    private String CustomerServiceEmail;
    private String CustomerServiceHours;

    public ShopCustomerServiceData() {
    }

    protected ShopCustomerServiceData(Parcel in) {
        CustomerServicePhone = in.readString();
        CustomerServiceEmail = in.readString();
        CustomerServiceHours = in.readString();
    }

    public String getCustomerServicePhone() {
        return CustomerServicePhone;
    }

    public String getCustomerServiceEmail() {
        return CustomerServiceEmail;
    }

    public String getCustomerServiceHours() {
        return CustomerServiceHours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings may be null, so fields the reply left out come back as null after the
        // round trip.
        dest.writeString(CustomerServicePhone);
        dest.writeString(CustomerServiceEmail);
        dest.writeString(CustomerServiceHours);
    }

    public static final Creator<ShopCustomerServiceData> CREATOR = new Creator<ShopCustomerServiceData>() {
        @Override
        public ShopCustomerServiceData createFromParcel(Parcel in) {
            return new ShopCustomerServiceData(in);
        }

        @Override
        public ShopCustomerServiceData[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as Parcelable.Creator
            // requires.
            return new ShopCustomerServiceData[size];
        }
    };
}
