/*
 * Click handler for the promo code fragment: if the fragment is ready it proceeds; otherwise it
 * marks the fragment pending and shows a prompt dialog.
 */
package app.common;

import android.view.View;

final class ShowPromptClickListener implements View.OnClickListener {

    private PromoCodeFragment owner;

    ShowPromptClickListener(PromoCodeFragment promoCodeFragment) {
        owner = promoCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        if (owner.isReady()) {
            owner.proceed();
        } else {
            owner.setPending(true);
            PromptDialog.create(null, null, false).show(owner.getActivity());
        }
    }
}
