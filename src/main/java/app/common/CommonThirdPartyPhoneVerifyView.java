/*
 * A LinearLayout whose getters find the hint and the code field among its children by id, and
 * whose showAlert opens a one-button dialog in the view's own context.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The form of the verification code screen: a hint, the code field and the entries below.
 */
public class CommonThirdPartyPhoneVerifyView extends LinearLayout {

    public CommonThirdPartyPhoneVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getHint() {
        // The lookup runs on every call. findViewById returns null when no child has this id.
        return (TextView) findViewById(R.id.verify_code_hint);
    }

    public EditText getCodeField() {
        return (EditText) findViewById(R.id.verify_code);
    }

    /** A message whose only button closes it. */
    public void showAlert(String message) {
        // An empty title and an empty negative text make DialogUtils show no title and no second
        // button. The positive button's DismissDialogListener is given this view.
        DialogUtils.showDialog(getContext(), "", message, getContext().getString(R.string.confirm),
                new DismissDialogListener(this), "", null, null);
    }
}
