/*
 * Notification plugin that, after the base attach, subscribes OrderEventConsumer kind 0 to order
 * updates and kind 1 to removals, adding both to the inherited disposables.
 */
package ordertrack;

import android.content.Context;

import host.PluginHost;

import notifications.NotifierPlugin;

import wallet.AppSession;
import wallet.SessionEvent;

public final class OrderNotifier extends NotifierPlugin<AppSession, SessionEvent> {
    public OrderNotifier(final Context context) {
        super(context);
    }

    @Override
    public void attach(final PluginHost<AppSession, SessionEvent> host) {
        // The base attach runs first, before the session streams are subscribed.
        super.attach(host);
        final AppSession session = host.state;
        disposables.addAll(session.orderUpdates.subscribe(new OrderEventConsumer(this, 0)), session.orderRemovals.subscribe(new OrderEventConsumer(this, 1)));
    }
}
