package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's share dialog (Facebook cannot be reached here): it keeps what
 * it was asked to share in memory.
 */
public final class ShareDialog {

    /** What the last dialog shared. */
    public static ShareLinkContent lastShared;

    public ShareDialog(Activity activity) {
    }

    /**
     * Nothing is shown and no callback runs. The real dialog opens Facebook's share screen.
     */
    public void show(ShareLinkContent content) {
        lastShared = content;
    }
}
