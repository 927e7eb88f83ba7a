/*
 * Bundles many small RxJava Action callbacks into one class. Each constructor stores a target and
 * an argument and fixes kind from their types, and run switches on kind to apply the matching side
 * effect to target. The pair is only read when run is called, so the work waits until the Rx chain
 * fires the action. Several targets share one type and differ only by argument type: the three
 * DisplayCallbacks constructors choose kinds 1, 2 and 3. Any kind outside 0 to 28 reaches the
 * final branch, which treats target as DeviceMarkers.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import api.Sample;

import app.checkout.CheckoutPresenter;
import app.checkout.MapSelectPresenter;
import app.checkout.OrderPresenter;

import data.Device;
import data.DeviceDetail;
import model.DeviceId;
import model.Query;

import device.DeviceIds;
import display.DisplayComponent;
import errors.KnownErrors;
import estimate.EstimateTracker;
import fleet.DeviceMarkers;
import flow.StateStep;

import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import json.JsonException;
import json.JsonObject;
import listeners.DismissNotifier;
import lists.ListState;
import markers.DeviceMarker;
import markers.DeviceSnapshot;
import markers.Entity;
import message.MessageAction;
import metrics.MetricsCallback;
import model.InAppMessage;
import outbox.OutgoingMessage;
import app.ui.presenter.ActorRequestCache;
import query.QueryParams;
import radar.RadarEntities;
import radar.RadarItems;
import radar.RadarQueue;
import radar.RadarSnapshots;
import region.RegionInfoLoader;
import app.screens.OrderViewModel;
import signal.DisposableHolder;
import storage.LongReader;
import storage.PreferenceHelper;
import subscriptions.SubscriptionManager;
import app.sync.SyncController;
import sync.SyncStep;
import tags.DeviceTags;
import tracking.TrackingClient;
import tracking.TrackingPresenter;
import metadata.DeviceInfo;
import tuple.Pair;

/** Shared deferred action; the work done is selected by {@code kind}. */
public final class DeferredAction implements Action {
    /**
     * Selects the branch of run and is set only by the constructors. Each constructor pairs it
     * with the target and argument types that branch casts to.
     */
    public final int kind;
    public final Object target;
    /**
     * Second input of the branch, such as the map key, id list, Runnable or Throwable that it
     * applies to target.
     */
    public final Object argument;

    /**
     * Casts target and argument for the branch chosen by kind and returns after exactly one
     * branch. Exceptions from the target's methods propagate to the Rx caller, which is how kind
     * 10 reports a repeated notification.
     */
    @Override
    public final void run() throws Exception {
        // Kind 12 registers the device with tracking.
        switch (this.kind) {
            // Replaces the holder's component; the previous value is neither checked nor released.
            case 0:
                ((ComponentHolder) target).component = (DisplayComponent) argument;
                return;
            // For a real message, starts the installation id lookup with an EventSuccessListener
            // callback and logs the action with flag true. Each registered action listener then
            // gets its own ListenerTask, handed to the shared ListenerManager executor rather than
            // run inline.
            case 1: {
                DisplayCallbacks callbacks = (DisplayCallbacks) target;
                MessageAction action = (MessageAction) argument;
                MetricsLogger logger = (MetricsLogger) callbacks.metricsLogger;
                InAppMessage message = callbacks.message;
                // Test messages skip metrics but still reach the listeners below.
                if (!message.testMessage) {
                    logger.installations.getId().addOnSuccessListener(new EventSuccessListener(logger, message, 0));
                    logger.logEvent(message, "fiam_action", true);
                }
                for (ListenerManager.ActionEntry entry : logger.listenerManager.actionListeners.values()) {
                    ThreadPoolExecutor executor = ListenerManager.executor;
                    executor.execute(new ListenerTask(entry, message, action));
                }
                return;
            }
            // Same flow as kind 1, but for a display error: no logEvent call is made, and the
            // MetricsCallback carries the ErrorReason.
            case 2: {
                DisplayCallbacks callbacks = (DisplayCallbacks) target;
                ErrorReason reason = (ErrorReason) argument;
                MetricsLogger logger = (MetricsLogger) callbacks.metricsLogger;
                InAppMessage message = callbacks.message;
                if (!message.testMessage) {
                    logger.installations.getId().addOnSuccessListener(new MetricsCallback(logger, message, reason));
                }
                for (ListenerManager.ErrorEntry entry : logger.listenerManager.errorListeners.values()) {
                    ThreadPoolExecutor executor = ListenerManager.executor;
                    executor.execute(new ListenerTask(entry, message, reason));
                }
                return;
            }
            // Dismiss flow: for non-test messages only, records metrics and calls logEvent with
            // flag false. Each dismiss listener then gets a DismissNotifier, which receives the
            // message but not the dismiss type.
            case 3: {
                DisplayCallbacks callbacks = (DisplayCallbacks) target;
                DismissType dismissType = (DismissType) argument;
                MetricsLogger logger = (MetricsLogger) callbacks.metricsLogger;
                InAppMessage message = callbacks.message;
                if (!message.testMessage) {
                    logger.installations.getId().addOnSuccessListener(new MetricsCallback(logger, message, dismissType));
                    logger.logEvent(message, "fiam_dismiss", false);
                }
                for (ListenerManager.DismissEntry entry : logger.listenerManager.dismissListeners.values()) {
                    ThreadPoolExecutor executor = ListenerManager.executor;
                    executor.execute(new DismissNotifier(entry, message));
                }
                return;
            }
            // A null item throws NullPointerException before the assignment, so the previous cache
            // stays in place; otherwise the cache becomes a one-item Maybe. This has the same
            // effect as ValueConsumer kind 0.
            case 4: {
                ExpiringCache holder = (ExpiringCache) target;
                CounterState arg = (CounterState) argument;
                Objects.requireNonNull(arg, "item is null");
                holder.cache = Maybe.just(arg);
                return;
            }
            // Writes the three ids from one DeviceIds under fixed keys. The installation id is
            // stored in its toString form and the other two as given.
            case 5: {
                DeviceTags holder = (DeviceTags) target;
                DeviceIds arg = (DeviceIds) argument;
                holder.store.put("INSTALLATION_ID_TAG", arg.installationId.toString());
                holder.store.put("APPSFLYER_DEVICE_ID_TAG", arg.appsflyerDeviceId);
                holder.store.put("ADVERTISING_ID_TAG", arg.advertisingId);
                return;
            }
            // Unsubscribes on the client first, then drops the name from active, then calls
            // onRemoved, so onRemoved sees the name already gone from active. If unsubscribe
            // throws, active is left unchanged.
            case 6: {
                SubscriptionManager holder = (SubscriptionManager) target;
                String arg = (String) argument;
                holder.client.unsubscribe(arg);
                holder.active.remove(arg);
                holder.onRemoved(arg);
                return;
            }
            case 7: {
                ActorRequestCache holder = (ActorRequestCache) target;
                OrderViewModel arg = (OrderViewModel) argument;
                holder.pendingRequests.remove(arg);
                return;
            }
            // Swaps the reference to EmptyDisposable atomically, so only the first run sees the
            // real disposable. Later runs, or a reference that was null, find nothing to remove.
            // The previous disposable is removed from the holder's collection but is not disposed
            // here.
            case 8: {
                DisposableHolder holder = (DisposableHolder) target;
                AtomicReference arg = (AtomicReference) argument;
                EmptyDisposable empty = EmptyDisposable.INSTANCE;
                Disposable previous = (Disposable) arg.getAndSet(empty);
                if (previous != null && previous != empty) {
                    holder.disposables.remove(previous);
                }
                return;
            }
            case 9: {
                Disposable disposable = (Disposable) target;
                Action action = (Action) argument;
                // dispose() is called before action runs. If it throws, action is never run.
                disposable.dispose();
                action.run();
                return;
            }
            // Throws when the given notification id is already recorded as cleared, which turns a
            // duplicate into an error in the Rx chain. The record is a JSON object mapping ids to
            // times in milliseconds, read from the default SharedPreferences key
            // cleared_notifications; a missing key gives an empty map.
            case 10: {
                Context context = (Context) target;
                String notificationId = (String) argument;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                LongReader reader = LongReader.INSTANCE;
                Map map = new HashMap<>();
                try {
                    String stored = preferences.getString("cleared_notifications", null);
                    if (stored != null) {
                        JsonObject json = new JsonObject(stored);
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) json.values.entrySet()) {
                            map.put((String) entry.getKey(), reader.apply(json, (String) entry.getKey()));
                        }
                    }
                } catch (JsonException e) {
                    // Malformed JSON is logged rather than rethrown. Entries read before the
                    // failure stay in the map and are still checked, and a parse failure on the
                    // first entry lets the notification pass.
                    PreferenceHelper.logger.error(e, "PermanentStorageUtils getStringsMap(storage, cleared_notifications): JSONException");
                }
                Long cancelledAt = (Long) map.get(notificationId);
                if (cancelledAt != null) {
                    // Elapsed seconds use integer division, so a notification cleared 2,999 ms ago
                    // reads as 2 seconds ago.
                    throw new RuntimeException("Received already cancelled notification. It was canceled " + ((System.currentTimeMillis() - cancelledAt) / 1000) + " seconds ago");
                }
                return;
            }
            case 11:
                ((StateStep) target).moveTo((String) argument);
                return;
            case 12:
                ((TrackingClient) target).register((DeviceInfo) argument);
                return;
            case 13:
                ((SyncStep) target).moveTo((String) argument);
                return;
            // EMPTY_ERROR is matched by identity, so an equal but different Throwable leads to the
            // general STATE_ETA_WITH_DRIVERS_FAILED state.
            case 14:
                ((SyncController) target).moveTo((Throwable) argument == SyncController.EMPTY_ERROR
                        ? "STATE_ETA_WITH_DRIVERS_FAILED_NO_DRIVERS_FOR_INSTANT_ORDER"
                        : "STATE_ETA_WITH_DRIVERS_FAILED");
                return;
            case 15: {
                RegionInfoLoader holder = (RegionInfoLoader) target;
                Throwable arg = (Throwable) argument;
                // NO_REGION is compared by identity and moves the loader to
                // STATE_REGION_INFO_FAILED_NO_REGION; any other error to STATE_REGION_INFO_FAILED.
                holder.moveTo(arg != KnownErrors.NO_REGION ? "STATE_REGION_INFO_FAILED" : "STATE_REGION_INFO_FAILED_NO_REGION");
                return;
            }
            // Stores the new params before supplier.get() runs, so a supplier that reads params
            // builds the snapshot from the new value.
            case 16: {
                EstimateTracker holder = (EstimateTracker) target;
                holder.params = (QueryParams) argument;
                holder.snapshot = holder.supplier.get();
                return;
            }
            // Clears pendingAction before running arg. If arg stores a new pending action, it is
            // kept; if arg throws, the old one is already cleared.
            case 17: {
                OrderPresenter holder = (OrderPresenter) target;
                Runnable arg = (Runnable) argument;
                holder.pendingAction = null;
                arg.run();
                return;
            }
            // Same order as kind 17, for CheckoutPresenter.
            case 18: {
                CheckoutPresenter holder = (CheckoutPresenter) target;
                Runnable arg = (Runnable) argument;
                holder.pendingAction = null;
                arg.run();
                return;
            }
            // Same order as kind 17, for MapSelectPresenter.
            case 19: {
                MapSelectPresenter holder = (MapSelectPresenter) target;
                Runnable arg = (Runnable) argument;
                holder.pendingAction = null;
                arg.run();
                return;
            }
            // Same order as kind 17, for TrackingPresenter.
            case 20: {
                TrackingPresenter holder = (TrackingPresenter) target;
                Runnable arg = (Runnable) argument;
                holder.pendingAction = null;
                arg.run();
                return;
            }
            // Replaces any snapshot with the same key and then publishes, so publish runs after
            // the map already holds the new snapshot.
            case 21: {
                RadarSnapshots holder = (RadarSnapshots) target;
                DeviceSnapshot arg = (DeviceSnapshot) argument;
                holder.snapshots.put(arg.key, arg);
                holder.publish();
                return;
            }
            // Removing an absent id still calls publish.
            case 22: {
                RadarSnapshots holder = (RadarSnapshots) target;
                DeviceId arg = (DeviceId) argument;
                holder.snapshots.remove(arg);
                holder.publish();
                return;
            }
            // Stores the message under its key through the holder's put, then publishes.
            case 23: {
                RadarQueue holder = (RadarQueue) target;
                OutgoingMessage arg = (OutgoingMessage) argument;
                holder.put(arg.key, arg);
                holder.publish();
                return;
            }
            // Each pair's key must already be in entries, because the result of get is
            // dereferenced; the pair's value is cast to Integer and becomes that entry's index.
            // Publish runs once after all pairs rather than once per pair, and an empty collection
            // still publishes.
            case 24: {
                RadarQueue holder = (RadarQueue) target;
                Collection arg = (Collection) argument;
                for (Pair entry : (Collection<Pair>) arg) {
                    holder.entries.get(entry.key).index = (Integer) entry.value;
                }
                holder.publish();
                return;
            }
            // Puts each state under its id, so when two states share an id the later one in the
            // list wins. Nothing is emitted on updates or removals here.
            case 25: {
                RadarItems holder = (RadarItems) target;
                List arg = (List) argument;
                for (ListState entry : (List<ListState>) arg) {
                    holder.items.put(entry.id, entry);
                }
                return;
            }
            // Unknown keys are ignored and nothing is emitted. A known entry gets the new query in
            // place and is then emitted on updates.
            case 26: {
                RadarItems holder = (RadarItems) target;
                Pair arg = (Pair) argument;
                ListState entry = holder.items.get(arg.key);
                if (entry != null) {
                    entry.query = (Query) arg.value;
                    holder.updates.onNext(entry);
                }
                return;
            }
            // Only an id that was actually removed is emitted on removals. An absent id is
            // reported to errorHandler instead of being thrown, so run completes normally.
            case 27: {
                RadarItems holder = (RadarItems) target;
                DeviceId arg = (DeviceId) argument;
                if (holder.items.remove(arg) != null) {
                    holder.removals.onNext(arg);
                } else {
                    holder.errorHandler.report(new RuntimeException("Dispose for absent radar item."));
                }
                return;
            }
            // Inserts a new entity or updates the snapshot and details of the existing one. Every
            // sample then emits the whole collection of entity values, not just the entity that
            // changed.
            case 28: {
                RadarEntities holder = (RadarEntities) target;
                Sample arg = (Sample) argument;
                DeviceId deviceId = arg.deviceId;
                DeviceSnapshot snapshot = new DeviceSnapshot(arg.position, arg.direction);
                Entity entity = holder.entities.get(deviceId);
                if (entity == null) {
                    entity = new Entity(deviceId, snapshot, arg.details);
                    holder.entities.put(deviceId, entity);
                } else {
                    List<DeviceDetail> list = arg.details;
                    // On update, a null details list is stored as an empty list; a new entity
                    // receives arg.details exactly as given.
                    entity.details = list == null ? Collections.emptyList() : list;
                    entity.snapshot = snapshot;
                }
                holder.changes.onNext(holder.entities.values());
                return;
            }
            // Rebuilds the markers from scratch: clears them, then adds one DeviceMarker per
            // device keyed by deviceId, with the last device winning on a duplicate id. An empty
            // list leaves no markers.
            case 29:
            default: {
                DeviceMarkers holder = (DeviceMarkers) target;
                List arg = (List) argument;
                holder.markers.clear();
                for (Device device : (List<Device>) arg) {
                    holder.markers.put(device.deviceId, new DeviceMarker(device));
                }
                return;
            }
        }
    }

    /**
     * Kind 10 needs a Context to reach the default SharedPreferences, plus the notification id to
     * look up.
     */
    public DeferredAction(Context target, String argument) {
        kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(ActorRequestCache target, OrderViewModel argument) {
        kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(CheckoutPresenter target, Runnable argument) {
        kind = 18;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(MapSelectPresenter target, Runnable argument) {
        kind = 19;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(OrderPresenter target, Runnable argument) {
        kind = 17;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarSnapshots target, DeviceId argument) {
        kind = 22;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarSnapshots target, DeviceSnapshot argument) {
        kind = 21;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each pair in the collection maps an existing entry key to its new Integer index.
     */
    public DeferredAction(RadarQueue target, Collection argument) {
        kind = 24;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarQueue target, OutgoingMessage argument) {
        kind = 23;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarItems target, DeviceId argument) {
        kind = 27;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The pair holds the item id as key and the new Query as value.
     */
    public DeferredAction(RadarItems target, Pair argument) {
        kind = 26;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarItems target, List argument) {
        kind = 25;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarEntities target, Sample argument) {
        kind = 28;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(StateStep target, String argument) {
        kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(TrackingPresenter target, Runnable argument) {
        kind = 20;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(DeviceMarkers target, List argument) {
        kind = 29;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(SyncStep target, String argument) {
        kind = 13;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The Throwable is only compared against SyncController.EMPTY_ERROR and is never rethrown.
     */
    public DeferredAction(SyncController target, Throwable argument) {
        kind = 14;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(TrackingClient target, DeviceInfo argument) {
        kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(DeviceTags target, DeviceIds argument) {
        kind = 5;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The AtomicReference must hold a Disposable or null; run swaps its content for
     * EmptyDisposable.
     */
    public DeferredAction(DisposableHolder target, AtomicReference argument) {
        kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RegionInfoLoader target, Throwable argument) {
        kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(Disposable target, Action argument) {
        kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(SubscriptionManager target, String argument) {
        kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(EstimateTracker target, QueryParams argument) {
        kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(ExpiringCache target, CounterState argument) {
        kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(ComponentHolder target, DisplayComponent argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Three constructors share the DisplayCallbacks target type, so the argument type alone picks
     * dismiss (3), action (1) or error (2).
     */
    public DeferredAction(DisplayCallbacks target, DismissType argument) {
        kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(DisplayCallbacks target, MessageAction argument) {
        kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(DisplayCallbacks target, ErrorReason argument) {
        kind = 2;
        this.target = target;
        this.argument = argument;
    }
}
