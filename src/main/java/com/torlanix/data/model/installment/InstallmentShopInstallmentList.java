/*
 * Holds one installment option, readable through getters and Parcelable so it can be passed
 * between screens. It has no setters; the Parcel constructor is the only code here that fills the
 * fields. Both parcel methods use the same order: the int definition, the display name, the bank
 * list, then the interest flag as a byte. Changing the order or adding a field in one method
 * without the other shifts every later read.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One installment option of the shop.
 */
public class InstallmentShopInstallmentList implements Parcelable {

    private int InstallmentDef;
    private String InterestDisplayName;
    private ArrayList<String> BankList;
    private boolean HasInterest;

    public InstallmentShopInstallmentList() {
    }

    protected InstallmentShopInstallmentList(Parcel in) {
        InstallmentDef = in.readInt();
        InterestDisplayName = in.readString();
        // Pairs with writeStringList in writeToParcel and gives a fresh ArrayList of the banks.
        BankList = in.createStringArrayList();
        // The flag travels as one byte; any value other than 0 reads as true.
        HasInterest = in.readByte() != 0;
    }

    public int getInstallmentDef() {
        return InstallmentDef;
    }

    public String getInterestDisplayName() {
        return InterestDisplayName;
    }

    public ArrayList<String> getBankList() {
        return BankList;
    }

    public boolean isHasInterest() {
        return HasInterest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(InstallmentDef);
        dest.writeString(InterestDisplayName);
        dest.writeStringList(BankList);
        // Writes 1 for true and 0 for false, the byte the constructor turns back into the flag.
        dest.writeByte((byte) (HasInterest ? 1 : 0));
    }

    /**
     * Android uses this to rebuild single options and arrays of them from a Parcel.
     */
    public static final Creator<InstallmentShopInstallmentList> CREATOR = new Creator<InstallmentShopInstallmentList>() {
        @Override
        public InstallmentShopInstallmentList createFromParcel(Parcel in) {
            return new InstallmentShopInstallmentList(in);
        }

        @Override
        public InstallmentShopInstallmentList[] newArray(int size) {
            return new InstallmentShopInstallmentList[size];
        }
    };
}
