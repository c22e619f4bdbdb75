/*
 * Wraps a ShareDialog bound to one activity. Callers fill the public builder, and show builds and
 * shows the content.
 */
package app.common;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Facebook's share dialog for a link: fill contentBuilder, then show.
 */
public class LinkShareDialog {

    /**
     * The builder is kept between calls, so a second show reuses every field set before unless a
     * caller changes it.
     */
    public final ShareLinkContent.Builder contentBuilder = new ShareLinkContent.Builder();
    private final ShareDialog dialog;

    public LinkShareDialog(Activity activity) {
        dialog = new ShareDialog(activity);
    }

    public void show() {
        dialog.show(contentBuilder.build());
    }
}
