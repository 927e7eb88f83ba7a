/*
 * Bundles many small deferred callbacks into one RxJava Action. Each constructor overload takes
 * one target type and fixes the matching actionId; run switches on that id, casts target back to
 * the same type and performs its step. Most steps clear a pending-request or subscription field,
 * reset a flag, or refresh a screen. The larger ones record an in-app message impression, log out
 * an account, replay calls queued on a binder, and wait for a connection worker to start. Both
 * fields are final and set only by these overloads, so the id and the target type always agree.
 */
package app.dispatch;

import android.util.Log;

import account.AccountManager;
import binding.DeferredBinder;
import config.Defaults;
import app.connection.Session;
import app.connection.ConnectionBase;
import app.connection.ConnectionLoop;
import model.Query;
import app.screens.UiEvent;
import filters.FilterPanel;
import listeners.ImpressionNotifier;
import app.location.LocationObserver;
import map.MapScreen;
import model.BannerMessage;
import model.CardMessage;
import model.ImageOnlyMessage;
import model.InAppMessage;
import message.MessageAction;
import model.ModalMessage;
import net.ConnectionPool;
import pages.ClosablePage;
import pages.DetailsPage;
import pages.InfoPage;
import pages.InputPage;
import pages.ListPage;
import pages.LoadingPage;
import pages.SettingsPage;
import pages.StatusPage;
import registry.Registration;
import app.screens.CardScreen;
import app.screens.PhoneCodeScreen;
import screens.ProgressDialog;
import screens.ProgressScreen;
import app.state.AppState;
import store.ListViewModel;
import store.ResumeSubscriber;
import streams.AppToBackForegroundDetector;
import streams.PubUntilPausedSubscriber;
import support.SupportScreen;
import sync.SyncTask;
import timers.Countdown;
import tracking.LocationPoster;
import net.Connection;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs one of several deferred actions, chosen by {@code actionId}, against its target.
 */
public final class TaskRunnable implements io.reactivex.functions.Action {

    /**
     * Selects the branch in run. Values run from 0 to 29, each set by exactly one constructor
     * overload, and 29 is handled by the default branch.
     */
    public final int actionId;
    /**
     * The object the chosen step acts on. It is kept as Object and cast back in run to the type
     * its constructor accepted.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                {
                    DisplayCallbacks callbacks = (DisplayCallbacks) target;
                    // If metricsLogger is null, the requireNonNull below throws
                    // NullPointerException before any event is logged.
                    MetricsLogger logger = (MetricsLogger) callbacks.metricsLogger;
                    InAppMessage message = callbacks.message;
                    Objects.requireNonNull(logger);
                    // Test messages skip both the impression event and the fiam_impression log,
                    // but they still reach the impression listeners below.
                    if (!message.campaignMetadata.testMessage) {
                        // The installation id arrives asynchronously; EventSuccessListener with
                        // kind 1 then sends the impression event, possibly after the rest of run
                        // has finished.
                        logger.installations.getId().addOnSuccessListener(new EventSuccessListener(logger, message, 1));
                        // True when the message offers no valid action to follow.
                        boolean noValidAction = false;
                        MessageAction action;
                        // Decides whether the impression alone counts as a conversion. A
                        // single-action message qualifies when its action is invalid; a card
                        // qualifies only when both of its actions are.
                        switch (message.messageType) {
                            case CARD:
                                {
                                    CardMessage card = (CardMessage) message;
                                    boolean noPrimary = !logger.isValidAction(card.primaryAction);
                                    boolean noSecondary = !logger.isValidAction(card.secondaryAction);
                                    // Example: a card with an invalid primary action and a valid
                                    // secondary action leaves noValidAction false.
                                    if (noPrimary && noSecondary) {
                                        noValidAction = true;
                                    }
                                    break;
                                }
                            case MODAL:
                                action = ((ModalMessage) message).action;
                                noValidAction = !logger.isValidAction(action);
                                break;
                            case BANNER:
                                action = ((BannerMessage) message).action;
                                noValidAction = !logger.isValidAction(action);
                                break;
                            case IMAGE_ONLY:
                                action = ((ImageOnlyMessage) message).action;
                                noValidAction = !logger.isValidAction(action);
                                break;
                            default:
                                {
                                    // An unrecognized message type logs this error and keeps
                                    // noValidAction false; the impression is still logged.
                                    Log.e("FIAM.Headless",
                                            "Unable to determine if impression should be counted as conversion.");
                                    break;
                                }
                        }
                        logger.logEvent(message, "fiam_impression", noValidAction);
                    }
                    // Runs for every message, test or not. Each registered impression listener
                    // gets its own ImpressionNotifier on the shared
                    // ListenerManager.callbackExecutor, so listener calls run on that executor
                    // rather than on the thread running this action.
                    for (ListenerManager.ListenerEntry entry : logger.listenerManager.impressionListeners.values()) {
                        ThreadPoolExecutor executor = ListenerManager.callbackExecutor;
                        // A null entry in the listener map throws NullPointerException here and
                        // stops notification of the remaining entries.
                        Objects.requireNonNull(entry);
                        executor.execute(new ImpressionNotifier(entry, message));
                    }
                    break;
                }
            case 1:
                {
                    AccountManager manager = (AccountManager) target;
                    // Order matters here. Tracking stops first, then the five account fields and
                    // the cache are emptied. Next, Defaults.getInstance().value is published on
                    // accountSubject, and LogoutAccount is dispatched last, so subscribers of
                    // either already see the account state cleared.
                    manager.sessionTracker.stop();
                    AppState state = manager.appState;
                    state.currentAccount = null;
                    state.accountDetails = null;
                    state.accountSettings = null;
                    state.accountProfile = null;
                    state.accountBalance = null;
                    state.cache.clear();
                    manager.accountSubject.publish(Defaults.getInstance().value);
                    manager.appState.dispatch(AppState.Event.LogoutAccount);
                    break;
                }
            case 2:
                {
                    DeferredBinder binder = (DeferredBinder) target;
                    // boundState is assigned before the replay, so every replayed apply call runs
                    // with it already set. The queue is cleared only after all calls have been
                    // applied, in iteration order.
                    binder.boundState = binder.currentState;
                    // Replays the calls queued before binding.
                    for (DeferredBinder.PendingCall call : binder.pendingCalls) {
                        binder.apply(call.first, call.second, call.third);
                    }
                    binder.pendingCalls.clear();
                    break;
                }
            case 3:
                {
                    LocationPoster poster = (LocationPoster) target;
                    Query last = poster.lastLocation;
                    // Falls back to defaultLocation when no location has been recorded, so a post
                    // is always made; with lastLocation null, defaultLocation is posted.
                    poster.postLocation(last == null ? poster.defaultLocation : last);
                    break;
                }
            case 4:
                {
                    MapScreen screen = (MapScreen) target;
                    screen.refresh();
                    break;
                }
            case 5:
                {
                    ProgressScreen screen = (ProgressScreen) target;
                    screen.runningTask = null;
                    // runningTask is cleared before the progress indicator is hidden.
                    screen.setProgressVisible(false);
                    break;
                }
            case 6:
                {
                    CardScreen screen = (CardScreen) target;
                    // processing is reset before the HIDE_PROGRESS event and the refresh, so both
                    // run with the screen no longer marked as processing.
                    screen.processing = false;
                    screen.sendEvent(new UiEvent(UiEvent.Type.HIDE_PROGRESS));
                    screen.refresh();
                    break;
                }
            case 7:
                ((PhoneCodeScreen) target).sending = false;
                break;
            case 8:
                ((DetailsPage) target).activeRequest = null;
                break;
            case 9:
                ((ListPage) target).reload();
                break;
            case 10:
                ((SettingsPage) target).update();
                break;
            case 11:
                ((InfoPage) target).reload();
                break;
            case 12:
                {
                    LoadingPage page = (LoadingPage) target;
                    // loading is cleared first, so update runs with it already false.
                    page.loading = false;
                    page.update();
                    break;
                }
            case 13:
                ((InputPage) target).pendingRequest = null;
                break;
            case 14:
                ((StatusPage.StatusListener) target).this$0.statusView.setActive(false);
                break;
            case 15:
                {
                    ClosablePage page = (ClosablePage) target;
                    ProgressDialog dialog = page.dialog;
                    // The dialog may be absent, so it is hidden only when present. closing is set
                    // before the controller is closed and the page is updated.
                    if (dialog != null) {
                        dialog.hide();
                    }
                    page.closing = true;
                    page.getController().close();
                    page.update();
                    break;
                }
            case 16:
                ((FilterPanel) target).pendingChange = null;
                break;
            case 17:
                ((SyncTask) target).running = Boolean.FALSE;
                break;
            case 18:
                ((ConnectionBase) target).sessionRef.set(null);
                break;
            case 19:
                {
                    ConnectionLoop loop = (ConnectionLoop) target;
                    // A loop closes its job subject only once. The first run completes it and
                    // drops it; a second run finds null and throws instead of completing it again.
                    if (loop.jobSubject == null) {
                        throw new RuntimeException("Publisher has been already closed.");
                    }
                    loop.jobSubject.onComplete();
                    loop.jobSubject = null;
                    break;
                }
            case 20:
                {
                    // connectionRef may already be empty. The listener is detached before close.
                    Connection channel = ((Session) target).connectionRef.get();
                    if (channel != null) {
                        channel.setHandler(null);
                        channel.close();
                    }
                    break;
                }
            case 21:
                {
                    ConnectionPool.Worker worker = (ConnectionPool.Worker) target;
                    // Blocks until the worker has started.
                    synchronized (worker) {
                        try {
                            // Returns at once if the worker has already started. Otherwise it
                            // waits for a notify on the worker; an interruption also ends the
                            // wait and is kept on the thread.
                            if (!worker.started) {
                                worker.wait();
                            }
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    break;
                }
            case 22:
                {
                    SupportScreen screen = (SupportScreen) target;
                    screen.pendingAction = null;
                    break;
                }
            case 23:
                {
                    Countdown countdown = (Countdown) target;
                    // finished is set before notifyChanged, so anything notified already sees the
                    // countdown as finished.
                    countdown.finished = true;
                    countdown.notifyChanged();
                    break;
                }
            case 24:
                {
                    Registration registration = (Registration) target;
                    // Undoes a registration. The handle is unregistered from the owner's
                    // dispatcher and its key is removed from the owner's entries, and only then is
                    // the handle itself released.
                    registration.owner.dispatcher.unregister(registration.handle);
                    registration.owner.entries.remove(registration.key);
                    registration.handle.release();
                    break;
                }
            case 25:
                {
                    LocationObserver.RefreshLoop loop = (LocationObserver.RefreshLoop) target;
                    // Cleared before scheduleRefresh runs.
                    loop.currentItem = null;
                    loop.scheduleRefresh();
                    break;
                }
            case 26:
               ((AppToBackForegroundDetector) target).setSubscription(null);
               break;
            case 27:
               ((PubUntilPausedSubscriber) target).setSubscription(null);
               break;

            case 28:
                {
                    ListViewModel viewModel = (ListViewModel) target;
                    // Empties all six collections held by the view model.
                    viewModel.itemIds.clear();
                    viewModel.items.clear();
                    viewModel.pendingItems.clear();
                    viewModel.selectedItems.clear();
                    viewModel.hiddenItems.clear();
                    viewModel.cachedItems.clear();
                    break;
                }

            // Reached only by actionId 29, the ResumeSubscriber overload, since every other id has
            // its own case.
            default:
                ((ResumeSubscriber) target).subscription = null;
            break;
        }
    }

    /**
     * Each overload below pairs one target type with its actionId. The overloads are not in
     * numeric order of id, so check the case labels in run when adding one.
     */
    public TaskRunnable(ConnectionBase target) {
        actionId = 18;
        this.target = target;
    }

    public TaskRunnable(ConnectionLoop target) {
        actionId = 19;
        this.target = target;
    }

    public TaskRunnable(Session target) {
        actionId = 20;
        this.target = target;
    }

    public TaskRunnable(ConnectionPool.Worker target) {
        actionId = 21;
        this.target = target;
    }

    public TaskRunnable(SupportScreen target) {
        actionId = 22;
        this.target = target;
    }

    public TaskRunnable(Countdown target) {
        actionId = 23;
        this.target = target;
    }

    public TaskRunnable(LocationObserver.RefreshLoop target) {
        actionId = 25;
        this.target = target;
    }

    public TaskRunnable(final PubUntilPausedSubscriber target) {
        actionId = 27;
        this.target = target;
    }

    public TaskRunnable(LocationPoster target) {
        actionId = 3;
        this.target = target;
    }

    public TaskRunnable(StatusPage.StatusListener target) {
        actionId = 14;
        this.target = target;
    }

    public TaskRunnable(FilterPanel target) {
        actionId = 16;
        this.target = target;
    }

    public TaskRunnable(InputPage target) {
        actionId = 13;
        this.target = target;
    }

    public TaskRunnable(SyncTask target) {
        actionId = 17;
        this.target = target;
    }

    public TaskRunnable(ProgressScreen target) {
        actionId = 5;
        this.target = target;
    }

    public TaskRunnable(PhoneCodeScreen target) {
        actionId = 7;
        this.target = target;
    }

    public TaskRunnable(InfoPage target) {
        actionId = 11;
        this.target = target;
    }

    public TaskRunnable(DetailsPage target) {
        actionId = 8;
        this.target = target;
    }

    public TaskRunnable(MapScreen target) {
        actionId = 4;
        this.target = target;
    }

    public TaskRunnable(LoadingPage target) {
        actionId = 12;
        this.target = target;
    }

    public TaskRunnable(CardScreen target) {
        actionId = 6;
        this.target = target;
    }

    public TaskRunnable(ListPage target) {
        actionId = 9;
        this.target = target;
    }

    public TaskRunnable(SettingsPage target) {
        actionId = 10;
        this.target = target;
    }

    public TaskRunnable(ClosablePage target) {
        actionId = 15;
        this.target = target;
    }

    public TaskRunnable(AppToBackForegroundDetector target) {
        actionId = 26;
        this.target = target;
    }

    public TaskRunnable(AccountManager target) {
        actionId = 1;
        this.target = target;
    }

    public TaskRunnable(ListViewModel target) {
        actionId = 28;
        this.target = target;
    }

    public TaskRunnable(Registration target) {
        actionId = 24;
        this.target = target;
    }

    public TaskRunnable(DeferredBinder target) {
        actionId = 2;
        this.target = target;
    }

    public TaskRunnable(DisplayCallbacks target) {
        actionId = 0;
        this.target = target;
    }

    /**
     * Id 29 matches no case label, so run reaches the default branch, which casts target to
     * ResumeSubscriber.
     */
    public TaskRunnable(ResumeSubscriber target) {
        actionId = 29;
        this.target = target;
    }
}
