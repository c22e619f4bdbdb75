/*
 * View contract for phone binding: empty, message, banner and progress states, plus enabling two
 * buttons.
 */
package app.common;

public interface PhoneBindView extends BaseView {
    void showEmpty();

    void showMessage(String message);

    void showBanner(String fullBanner);

    void showProgressMessage(String string);

    void hideProgress();

    void setButtonsEnabled(boolean b, boolean b1);
}
