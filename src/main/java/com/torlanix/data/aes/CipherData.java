/*
 * Parcelable carrier for three strings (cipher text, initialization vector, secret key), written
 * and read in the same order. CREATOR delegates to CipherDataCreator.
 */
package com.torlanix.data.aes;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.CipherDataCreator;

public class CipherData implements Parcelable {
    public String cipherText;

    public String initVector;

    public String secretKey;

    public CipherData() {
    }

    /**
     * The reads must follow the order in writeToParcel. Swapping them would silently mix the
     * fields up.
     */
    public CipherData(Parcel in) {
        cipherText = in.readString();
        initVector = in.readString();
        secretKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cipherText);
        dest.writeString(initVector);
        dest.writeString(secretKey);
    }

    public static final Creator<CipherData> CREATOR = new CipherDataCreator();
}
