/*
 * Bundles the shop introduction and the notify messages so both tabs' data travel together in one
 * Parcel. writeToParcel writes the introduction first and the message list second, and the Parcel
 * constructor reads them in that same order; CREATOR comes from NotifyWrapperCreator.
 */
package com.torlanix.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

import app.common.NotifyWrapperCreator;

/**
 * The data of the notification screen's tabs: the shop introduction and the notify messages.
 */
public class NotifyWrapper implements Parcelable {

    public static final Parcelable.Creator CREATOR = new NotifyWrapperCreator();

    public ShopIntroduction shopIntroduction;
    public ArrayList<NotifyMessage> messages;

    public NotifyWrapper(ShopIntroduction shopIntroduction, ArrayList<NotifyMessage> messages) {
        this.shopIntroduction = shopIntroduction;
        this.messages = messages;
    }

    public NotifyWrapper(Parcel in) {
        // ShopIntroduction's class loader lets the Parcel find its CREATOR; an introduction
        // written as null comes back null.
        shopIntroduction = in.readParcelable(ShopIntroduction.class.getClassLoader());
        messages = in.createTypedArrayList(NotifyMessage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(shopIntroduction, flags);
        dest.writeTypedList(messages);
    }
}
