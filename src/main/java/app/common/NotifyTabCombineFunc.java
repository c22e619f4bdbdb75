/*
 * A zip step for the notification screen's two requests: it pairs one shop introduction with one
 * message list in a NotifyWrapper, the type that NotifyTabSubscriber receives.
 */
package app.common;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.notify.NotifyWrapper;

import java.util.ArrayList;

import rx.functions.Func2;

/**
 * Puts the shop introduction and the notify messages together for the tab builders.
 */
final class NotifyTabCombineFunc implements Func2<ShopIntroduction, ArrayList<NotifyMessage>, NotifyWrapper> {

    NotifyTabCombineFunc(NotifyTabFragment fragment) {
    }

    @Override
    public NotifyWrapper call(ShopIntroduction shopIntroduction, ArrayList<NotifyMessage> messages) {
        return new NotifyWrapper(shopIntroduction, messages);
    }
}
