/*
 * Plugin that tracks orders that have started but not completed, and tells the host when it
 * becomes active or inactive. attach registers a toggle listener, replays the session's existing
 * orders, then subscribes OrderEventHandler to the clear, update and removal streams. Every path
 * ends in updateOrder or updateState, which share the activeOrders set and the active and flagged
 * fields. detach removes the listener, disposes subscriptions, reports inactive, and then drops
 * the host.
 */
package ordertrack;

import collections.LiveList;

import host.PluginHost;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import orders.OrderStatuses;

import plugins.Plugin;
import plugins.Toggle;

import wallet.AppSession;
import wallet.SessionEvent;
import wallet.WalletEvent;

import domain.OrderStatus;

public class OrderTracker implements Plugin<AppSession, SessionEvent> {

    public PluginHost<AppSession, SessionEvent> host;
    /**
     * A HashSet, so an event is held once, and removal depends on WalletEvent's equals and
     * hashCode.
     */
    public final Set<WalletEvent> activeOrders = new HashSet();
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public boolean active = false;
    public boolean flagged;
    public final Toggle.Listener listenerAdapter = new ToggleListener(this);

    @Override
    public void attach(PluginHost<AppSession, SessionEvent> host) {
        this.host = host;
        final Toggle.Listener listener = this.listenerAdapter;
        // The listener is told the current toggle state only when add returns true, which sets
        // flagged before any order is replayed.
        if (host.toggleListeners.add(listener)) {
            listener.onStateChanged(host.toggleState.enabled);
        }
        final AppSession session = host.state;
        // pick up the orders that already exist
        Iterator<WalletEvent> iterator = session.orders.iterator();
        while (true) {
            // The iterator is read as a LiveList.Cursor whose hasMore field ends the loop; any
            // other iterator type fails the cast.
            final LiveList.Cursor cursor = (LiveList.Cursor) iterator;
            if (!cursor.hasMore) {
                break;
            }
            updateOrder((WalletEvent) cursor.next());
        }
        this.subscriptions.addAll(session.clearEvents.subscribe(new OrderEventHandler(this, 0)), session.orderUpdates.subscribe(new OrderEventHandler(this, 1)), session.orderRemovals.subscribe(new OrderEventHandler(this, 2)));
    }

    @Override
    public void detach(PluginHost<AppSession, SessionEvent> host) {
        final Toggle.Listener listener = this.listenerAdapter;
        host.toggleListeners.remove(listener);
        this.subscriptions.clear();
        // Reporting inactive before host is cleared matters because updateState calls
        // host.deactivate when the tracker was active.
        updateState(false, flagged);
        activeOrders.clear();
        this.host = null;
    }

    public final void updateOrder(WalletEvent walletEvent) {
        final OrderStatus status = walletEvent.getStatus();
        boolean started = OrderStatuses.isStarted(status);
        boolean completed = OrderStatuses.isCompleted(status);
        // Example: a started, uncompleted order is added and active is reported. When a later
        // update shows it completed, it is removed, and inactive is reported only if no other
        // order remains.
        if (started && !completed) {
            final Set<WalletEvent> orders = this.activeOrders;
            orders.add(walletEvent);
            updateState(true, this.flagged);
        } else {
            final Set<WalletEvent> orders = this.activeOrders;
            orders.remove(walletEvent);
            if (orders.isEmpty()) {
                updateState(false, this.flagged);
            }
        }
    }

    public final void updateState(final boolean nowActive, final boolean nowFlagged) {
        final boolean wasActive = this.active;
        // the host is told only when something changed
        if (wasActive != nowActive || this.flagged != nowFlagged) {
            this.active = nowActive;
            this.flagged = nowFlagged;
            // While active, a flag change calls activate again with the new flag. Going inactive
            // calls deactivate only if the tracker was active, so a flag change while inactive
            // just updates the field.
            if (nowActive) {
                this.host.activate(this, nowFlagged);
            } else if (wasActive) {
                this.host.deactivate(this);
            }
        }
    }
}
