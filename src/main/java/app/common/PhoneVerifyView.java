/*
 * View contract for phone verification screens: notices, alerts, error, confirm and warning
 * dialogs, retry, success and toast messages, loading and the phone number field.
 */
package app.common;

public interface PhoneVerifyView extends BaseView {
    void showNotice(String message);

    void showAlert(String message);

    void clearInput();

    void showErrorDialog(String message);

    void showConfirmDialog(String message);

    void dismissDialog();

    void showRetry();

    void showSuccessMessage(String successMessage);

    void showToast(String message);

    void showWarningDialog(String message);

    void showLoadingMessage(String message);

    void hideLoading();

    void setPhoneNumber(String phoneNumber);
}
