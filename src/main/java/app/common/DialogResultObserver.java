/*
 * Subscriber that reports the result of a check-code request through the dialog that owns it. If
 * the return code is API0001, it shows a success dialog with the server message; for any other
 * code it shows a short toast with that message. In both cases it then dismisses the check-code
 * dialog. If the request fails, it shows a failure dialog with retry and cancel buttons.
 */
package app.common;

import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class DialogResultObserver extends BaseSubscriber<ReturnCode> {
    private PointCheckCode.CheckCodeDialog dialog;

    DialogResultObserver(PointCheckCode.CheckCodeDialog checkCodeDialog) {
        dialog = checkCodeDialog;
    }

    @Override
    public final void onNext(ReturnCode returnCode) {
        // The result is stored on the dialog before branching, so the dialog keeps the latest
        // result.
        dialog.returnCode = returnCode;

        if (dialog.returnCode.ReturnCode.equals(ApiReturnCode.API0001.toString())) {
            PointDialogs.showDialog(dialog.getActivity(), dialog.getString(R.string.point_check_code_success), dialog.returnCode.Message, null, null, dialog, null);
        } else {
            Toast.makeText(dialog.getActivity().getApplicationContext(), dialog.returnCode.Message, Toast.LENGTH_SHORT).show();
        }

        dialog.dismiss();
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        PointDialogs.showDialog(dialog.getActivity(), dialog.getString(R.string.point_checkcode_fail_message), "", dialog.getString(R.string.point_check_code_retry_text)
                , dialog.getString(R.string.point_check_code_cancel_text), new RetryCheckCodeListener(dialog), new CancelCheckCodeListener(dialog));

    }
}
