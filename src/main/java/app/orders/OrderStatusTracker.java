/*
 * Keeps a sorted list of open orders, picks the one that should drive the screen and asks for a
 * numbered screen state to match it. Order updates enter through updateOrder, which drops or adds
 * the order, re-sorts with ORDER_COMPARATOR and, while active, calls pickNextOrder. pickNextOrder
 * maps the head order's status to state 1, 2 or 3 through setState. setState either subscribes at
 * once or first waits for a pending screen request's stream to complete. Subscriptions are held in
 * disposables, and TrackerAction and TrackerConsumer call back into this object's public fields
 * and methods.
 */
package app.orders;

import app.analytics.Analytics;

import app.entities.TrackerListener;

import app.framework.ScreenCallback;

import app.items.OrderItem;

import logging.LoggerFactory;

import app.model.OrderDetails;
import domain.OrderStatus;

import app.navigation.Destination;

import app.screens.ErrorHandler;
import app.screens.OrderViewModel;

import wallet.WalletEvent;

import app.status.OrderStatuses;

import app.sync.OrderSync;

import app.util.ListHelpers;

import com.multibrains.core.log.Logger;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class OrderStatusTracker {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Logger logger = LoggerFactory.INSTANCE.create(OrderStatusTracker.class, null);

    /**
     * Puts pre-auth orders first, oldest creation time first, then post-paid orders with
     * non-prepaid ahead of prepaid, then the rest by position, lower first. For two pre-auth
     * orders created at 100 and 50, compare returns 1, so the one created at 50 sorts first. Both
     * creation times are unboxed, so they must be non-null.
     */
    public static final Comparator<WalletEvent> ORDER_COMPARATOR = new Comparator<WalletEvent>() {
        public int compare(WalletEvent a, WalletEvent b) {
            if (a == b)
                return 0;

            final OrderStatus status1 = a.getStatus();
            final OrderStatus status2 = b.getStatus();
            if (OrderStatuses.isPreAuth(status1) && OrderStatuses.isPreAuth(status2)) {
                final Long createdAt1 = a.getCreatedAt();
                final Long createdAt2 = b.getCreatedAt();
                if (createdAt1 <= createdAt2)
                    return -1;
            }
            else if (OrderStatuses.isPreAuth(status1) || !OrderStatuses.isPreAuth(status2)
                    && (OrderStatuses.isPostPaid(status1) && OrderStatuses.isPostPaid(status2)
                    ? !a.isPrepaid() && b.isPrepaid() || (!a.isPrepaid() || b.isPrepaid()) && a.getPosition() <= b.getPosition()
                    : OrderStatuses.isPostPaid(status1) || !OrderStatuses.isPostPaid(status2) && a.getPosition() <= b.getPosition()))
                return -1;

            return 1;
        }
    };

    /**
     * Kept sorted after every updateOrder; pickNextOrder reads its head.
     */
    public final ArrayList<WalletEvent> orders = new ArrayList<>();
    /**
     * Last state passed to setState, starting at 0; setState ignores a repeat of it.
     */
    public int requestedState;
    public WalletEvent currentOrder;
    /**
     * Gates both the status analytics and the automatic pickNextOrder call in updateOrder.
     */
    public boolean active;
    public PresentedScreen screen;
    public final PresentedScreen<?> presenter;

    public Destination.Snapshot stateSnapshot;
    public OrderStatus lastStatusType;

    public OrderStatusTracker(PresentedScreen presenter) {
        this.presenter = presenter;
    }

    public final void updateOrder(WalletEvent event) {
        // An equal but newer event object replaces currentOrder, so the identity check further
        // down matches it.
        if (event.equals(currentOrder)) currentOrder = event;
        final OrderStatus status = event.getStatus();
        // Logs only while active and only on a status change; lastStatusType is stored even for
        // ordinals that log nothing.
        if (active && status != lastStatusType) {
            if (OrderStatuses.isOngoing(status) || OrderStatuses.isEnded(status)) {
                switch (status.ordinal()) {
                    case 19:
                        Analytics.log("Order_Status_Started");
                        break;
                    case 20:
                        Analytics.log("Order_Status_Arrived");
                        break;
                    case 23:
                        Analytics.log("Order_Status_Transferring");
                        break;
                    case 24:
                        Analytics.log("Order_Status_ReviewSummary");
                        break;
                    case 25:
                        Analytics.log("Order_Status_Payment");
                        break;
                    case 26:
                        Analytics.log("Order_Status_FinishedPaid");
                        break;
                    case 27:
                        Analytics.log("Order_Status_FinishedUnPaid");
                        break;
                    default:
                        break;
                }

                lastStatusType = status;
            }
        }

        // Finished orders, prepaid orders in a post-paid status and any order that is not ongoing
        // leave the list; the rest are added once, with equals used to spot duplicates.
        if (OrderStatuses.FINISHED.contains(status) || (event.isPrepaid() && OrderStatuses.isPostPaid(status)) || !OrderStatuses.isOngoing(status))
            orders.remove(event);
        else if (!orders.contains(event)) orders.add(event);

        Collections.sort(orders, ORDER_COMPARATOR);
        if (event == currentOrder && ((OrderDetails) event.details).pickup != null)
            currentOrder = null;

        if (active)
            pickNextOrder();
    }

    /**
     * Acts only on a change. With no pending request for this screen it subscribes at once;
     * otherwise it subscribes once the pending model's stream completes, then refreshes that
     * model.
     */
    public final void setState(int state) {
        if (requestedState != state) {
            requestedState = state;
            OrderViewModel orderViewModel = presenter.interactor.pendingRequests.get(presenter);
            if (orderViewModel == null)
                subscribe();
            else {
                disposables.add(orderViewModel.source.asStream().flatMapCompletable(StateMapper.EMPTY_COMPLETE).subscribe(
                        new TrackerAction(this, 0)));
                orderViewModel.refresh();
            }

        }
    }

    /**
     * Loads through the screen's interactor and passes the result through OrderSync. The outcome
     * goes to TrackerConsumer kind 3 for exit-mode handling, and errors go to the error handler.
     * doFinally runs on success, error or disposal and stores the screen snapshot through
     * TrackerAction kind 1.
     */
    public final void subscribe() {
        OrderViewModel presentedScreen = presenter;
        Maybe loadedOne = presentedScreen.interactor.load(presentedScreen, new ScreenCallback(this), new TrackerListener(this));
        OrderSync sync = new OrderSync(this);
        Maybe synced = loadedOne.flatMap(sync)
                .doFinally(new TrackerAction(this, 1));
        TrackerConsumer updater = new TrackerConsumer(this, 3);
        disposables.add(synced.subscribe(updater, new ErrorHandler(logger, 23)));
    }

    /**
     * A prepaid head order in a prompt-transfer status gives state 1 and clears currentOrder. A
     * pre-auth status other than PAYMENT, or a post-paid status, gives 2. PAYMENT and finalized
     * statuses give 3, and any other status leaves the state alone.
     */
    public final void pickNextOrder() {
        final WalletEvent order = ListHelpers.first(orders);
        if (order != null) {
            currentOrder = order;
            OrderStatus status = order.getStatus();
            if (OrderStatuses.isPromptTransfer(status) && currentOrder.isPrepaid()) {
                setState(1);
                currentOrder = null;
                return;
            }
            if (OrderStatuses.isPreAuth(status)) {
                if (status != OrderStatus.PAYMENT) {
                    setState(2);
                    return;
                }
            }
            else {
                if (OrderStatuses.isPostPaid(status)) {
                    setState(2);
                    return;
                }
                if (!OrderStatuses.isFinalized(status))
                    return;
            }
        }
        else {
            // With no open orders, state 1 is asked for when nothing was shown, and state 3 only
            // when the last shown order is finalized.
            final WalletEvent previous = currentOrder;
            if (previous == null) {
                setState(1);
                return;
            }
            // State 3 shown as the payment (ScreenCallback) makes way for the paid order's rating: state 3 is asked for anew.
            if (requestedState == 3 && OrderStatuses.isFinalized(previous.getStatus()) && presenter.interactor.pendingRequests.get(presenter) instanceof app.checkout.CardPaymentPresenter)
                requestedState = 0;
            if (!OrderStatuses.isFinalized(previous.getStatus()) || requestedState == 3)
                return;
        }
        setState(3);
    }
}
