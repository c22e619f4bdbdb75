/*
 * Opens MainActivity from the fragment's activity with FLAG_ACTIVITY_CLEAR_TOP. If MainActivity is
 * already in the task, the activities above it are finished.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class OpenMainClickListener implements View.OnClickListener{
    private CouponFragment ownerFragment;
    OpenMainClickListener(CouponFragment fragment)
    {
        ownerFragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        Context activity = ownerFragment.getActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
