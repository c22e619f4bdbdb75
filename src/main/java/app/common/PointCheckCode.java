/*
 * Lets a member enter a reward point code. show attaches a CheckCodeDialog to the member zone's
 * fragment manager. The send button passes the trimmed text to checkRewardPointCode, and a
 * DialogResultObserver built on the dialog handles the reply. The dialog is also the click
 * listener of the result dialog, whose OK reloads the member zone's points only while that
 * fragment is still added.
 */
package app.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Reward point check codes: a code (from a receipt or a card) entered in the member zone adds its
 * points to the member's.
 */
final class PointCheckCode {

    private PointCheckCode() {
    }

    /** Opens the check-code dialog over the member zone, which shows the points again after a success. */
    static void show(MemberZoneFragment memberZone) {
        CheckCodeDialog dialog = new CheckCodeDialog();
        // Set before show; onClick checks it for null before using it.
        dialog.memberZone = memberZone;
        dialog.show(memberZone.getFragmentManager(), "PointCheckCode");
    }

    /**
     * The code field and its send button; DialogResultObserver answers the check. It is also the
     * button listener of the success dialog.
     */
    public static final class CheckCodeDialog extends DialogFragment implements DialogInterface.OnClickListener {

        ReturnCode returnCode;
        EditText codeField;
        MemberZoneFragment memberZone;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            getDialog().setTitle(R.string.point_check_code_title);
            LinearLayout view = new LinearLayout(getActivity());
            view.setOrientation(LinearLayout.VERTICAL);
            codeField = new EditText(getActivity());
            codeField.setHint(R.string.point_check_code_hint);
            view.addView(codeField);
            Button send = new Button(getActivity());
            send.setText(R.string.point_check_code_send);
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send();
                }
            });
            view.addView(send);
            return view;
        }

        void send() {
            // trim drops the spaces around the typed code, and an empty field still sends an empty
            // string.
            TorlaNixApiClient.checkRewardPointCode(codeField.getText().toString().trim())
                    .subscribe(new DialogResultObserver(this));
        }

        /** OK of the success dialog: the member zone shows the points with the new ones. */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // isAdded keeps the reload from running on a member zone that has left its activity in
            // the meantime.
            if (memberZone != null && memberZone.isAdded()) {
                memberZone.loadPoints();
            }
        }
    }
}
