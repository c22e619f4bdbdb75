/*
 * Parcelable creator that rebuilds a NotifyWrapper from a Parcel and allocates typed NotifyWrapper
 * arrays when lists of them are unparceled.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.notify.NotifyWrapper;

public final class NotifyWrapperCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(final Parcel source) {
        return new NotifyWrapper(source);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new NotifyWrapper[size];
    }
}
