/*
 * Watches the text of one MaskedInputView. After every edit it restores the view's look and
 * forwards afterTextChanged to each listener in the view's list.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

/**
 * Typing in a MaskedInputView gives it its normal look back and passes the change on to the
 * view's change listeners.
 */
final class InputTextWatcher implements TextWatcher {

    private final MaskedInputView view;

    InputTextWatcher(MaskedInputView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The look is restored before the listeners run, so they see the updated view.
        view.updateMask();
        List listeners = MaskedInputView.getChangeListeners(view);
        // The list and its size are fetched again on every edit. The bound check goes through
        // MaskedInputView.isLessThan, not a plain comparison.
        for (int i = 0; MaskedInputView.isLessThan(view, i, listeners.size()); i++) {
            ((TextWatcher) listeners.get(i)).afterTextChanged(s);
        }
    }
}
