/*
 * createFromParcel hands the parcel to CipherData's own constructor, which must read the fields in
 * the order they were written.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.aes.CipherData;

public class CipherDataCreator implements Parcelable.Creator<CipherData> {

    @Override
    public CipherData createFromParcel(Parcel source) {
        return new CipherData(source);
    }

    @Override
    public CipherData[] newArray(int size) {
        return new CipherData[size];
    }
}
