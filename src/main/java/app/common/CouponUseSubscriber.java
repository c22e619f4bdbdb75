package app.common;

import com.torlanix.data.model.php.PhpCouponUseStatus;

final class CouponUseSubscriber   extends NetworkErrorSubscriber {
    private CouponPresenter presenter;

    CouponUseSubscriber(CouponPresenter presenter)
    {
        super();
        this.presenter = presenter;
    }

    /**
     * Any result whose status isn't "success" opens the error dialog with its msg (a null result
     * with the generic error text). A success with an empty code shows nothing.
     */
    @Override
    public final void onNext(Object result)
    {
        PhpCouponUseStatus status = (PhpCouponUseStatus) result;
        if((status != null) && android.text.TextUtils.equals(status.status, "success")) {
            if (!status.code.isEmpty()) {
                DialogHost.showCouponCode(presenter.context, status.code);
            }
        } else {
            DialogHost.showError(presenter.context, status != null ? status.msg : presenter.context.getString(R.string.error_toast_msg));
        }
    }
}
