/*
 * Holds the shop summary HTML and the supplier's name, phone, city, district and address, and lets
 * them travel in a Parcel. The Parcel constructor reads six strings in the order writeToParcel
 * writes them; reordering or adding a field on only one side shifts every later value into the
 * wrong field.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shop summary tab: summary HTML and supplier details.
 */
public class ShopIntroduceData implements Parcelable {

    private String ShopSummary;
    private String SupplierName;
    private String SupplierCompanyPhone;
    private String SupplierCompanyCity;
    private String SupplierCompanyDistrict;
    private String SupplierCompanyAddress;

    public ShopIntroduceData() {
    }

    /**
     * Reads in write order: summary, name, phone, city, district, address.
     */
    protected ShopIntroduceData(Parcel in) {
        ShopSummary = in.readString();
        SupplierName = in.readString();
        SupplierCompanyPhone = in.readString();
        SupplierCompanyCity = in.readString();
        SupplierCompanyDistrict = in.readString();
        SupplierCompanyAddress = in.readString();
    }

    public String getShopSummary() {
        return ShopSummary;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getSupplierCompanyPhone() {
        return SupplierCompanyPhone;
    }

    public String getSupplierCompanyCity() {
        return SupplierCompanyCity;
    }

    public String getSupplierCompanyDistrict() {
        return SupplierCompanyDistrict;
    }

    public String getSupplierCompanyAddress() {
        return SupplierCompanyAddress;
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
        // Null strings are written as null, so fields missing from the reply come back null rather
        // than empty.
        dest.writeString(ShopSummary);
        dest.writeString(SupplierName);
        dest.writeString(SupplierCompanyPhone);
        dest.writeString(SupplierCompanyCity);
        dest.writeString(SupplierCompanyDistrict);
        dest.writeString(SupplierCompanyAddress);
    }

    /**
     * Lets Parcel and Bundle rebuild this type; newArray gives an array filled with nulls.
     */
    public static final Creator<ShopIntroduceData> CREATOR = new Creator<ShopIntroduceData>() {
        @Override
        public ShopIntroduceData createFromParcel(Parcel in) {
            return new ShopIntroduceData(in);
        }

        @Override
        public ShopIntroduceData[] newArray(int size) {
            return new ShopIntroduceData[size];
        }
    };
}
