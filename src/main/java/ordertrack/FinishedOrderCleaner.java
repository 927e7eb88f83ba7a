/*
 * Plugin that records in settings, under "finishedOrders", the time each order id was first passed
 * on, so each order is forwarded once. attach prunes entries older than a day and then subscribes
 * a FinishedOrderSubscriber holding this cleaner to order updates. notifyOnce reads and writes the
 * same map through host.settings, so it needs attach to have run and not been undone by detach.
 */
package ordertrack;

import viewstate.FinishedOrderSubscriber;

import prefs.LongMapCodec;
import prefs.PreferenceHelper;

import storage.SettingsStore;

import host.PluginHost;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.function.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import plugins.Plugin;

import wallet.AppSession;
import wallet.SessionEvent;
import wallet.WalletEvent;

public class FinishedOrderCleaner implements Plugin<AppSession, SessionEvent> {

    public PluginHost<AppSession, SessionEvent> host;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void attach(PluginHost<AppSession, SessionEvent> host) {
        this.host = host;
        SettingsStore settings = host.settings;
        // Map of order id to a millisecond time, decoded with LongMapCodec; this copy is only
        // iterated.
        final HashMap finishedOrders = (HashMap) PreferenceHelper.readMap(settings, "finishedOrders", LongMapCodec.INSTANCE);
        Iterator keys = finishedOrders.keySet().iterator();

        while (keys.hasNext()) {
            final String orderId = (String) keys.next();
            final Long finishedAt = (Long) finishedOrders.get(orderId);
            // Example: with a current time of 100000000 ms the cutoff is 13600000, so an entry
            // stored at 13599999 is removed and one at exactly 13600000 stays.
            long cutoff = System.currentTimeMillis();
            // entries are kept for one day
            cutoff -= 86400000L;
            if (finishedAt < cutoff) {
                // Each stale entry reads the stored map again, removes the id and writes the map
                // back, costing one read and one write per entry.
                final Map map = PreferenceHelper.readMap(settings, "finishedOrders", LongMapCodec.INSTANCE);
                ((HashMap) map).remove(orderId);
                PreferenceHelper.writeMap(settings, "finishedOrders", map);
            }
        }
        final Observable stream = host.state.orderUpdates;

        this.subscriptions.add(stream.subscribe(new FinishedOrderSubscriber(this)));

    }

    @Override
    public void detach(PluginHost<AppSession, SessionEvent> host) {
        this.subscriptions.clear();
        // notifyOnce dereferences host, so it must not run after detach.
        this.host = null;
    }

    public final void notifyOnce(WalletEvent walletEvent, Consumer<WalletEvent> consumer) {
        final SettingsStore settings = this.host.settings;
        final LongMapCodec codec = LongMapCodec.INSTANCE;
        Map map = PreferenceHelper.readMap(settings, "finishedOrders", codec);
        String orderId = walletEvent.getId().toString();
        boolean containsKey = ((HashMap) map).containsKey(orderId);
        // Only an id not yet stored reaches the consumer. A later call with the same id does
        // nothing until a later attach prunes the entry.
        if (!containsKey) {
            consumer.accept(walletEvent);
            final SettingsStore storageManager = this.host.settings;
            orderId = walletEvent.getId().toString();
            final long time = System.currentTimeMillis();
            // The consumer runs before the entry is written, so if accept throws nothing is
            // recorded and the next event for that id is passed on again.
            PreferenceHelper.putEntry(storageManager, "finishedOrders", orderId, time, codec);
        }
    }
}
