/*
 * Holds one message with type, title, content and an optional time, and is Parcelable so it can
 * travel in Intents and Bundles. writeToParcel and the Parcel constructor must handle the fields
 * in the same order. Android rebuilds instances through CREATOR.
 */
package com.torlanix.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of the getFrontendList reply.
 */
public class NotifyMessage implements Parcelable {

    public String Type;
    public String Title;
    public String Content;
    public DateTimeValue DateTime;

    public NotifyMessage() {
    }

    protected NotifyMessage(Parcel in) {
        Type = in.readString();
        Title = in.readString();
        Content = in.readString();
        // A presence byte of 0 means no date, so the long is read only when one was written and a
        // null DateTime survives the round trip.
        if (in.readByte() != 0) {
            DateTime = new DateTimeValue(in.readLong());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(Title);
        dest.writeString(Content);
        // E.g. a null DateTime writes only byte 0; a set one writes byte 1 and then its
        // milliseconds.
        dest.writeByte((byte) (DateTime != null ? 1 : 0));
        if (DateTime != null) {
            dest.writeLong(DateTime.getTimeLong());
        }
    }

    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel in) {
            return new NotifyMessage(in);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
