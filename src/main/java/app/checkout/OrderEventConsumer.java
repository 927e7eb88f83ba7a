/*
 * RxJava Consumer that turns cancellation-flow values into CancelOrderAction dispatches or a close
 * on a CancelOrderPresenter, with the branch fixed by kind. Kind 0 reads a CancellationStatus and
 * kind 1 only closes. Kind 2 reads an OrderUpdate and tracks the previous status in
 * target.lastStatus. Any other kind reads a CancellationReasonsResponse. The consumer reads and
 * writes only presenter fields such as lastStatus, cancelRequest and orderModel. Because each
 * branch casts its input, an instance must be subscribed to a stream of the type its kind expects.
 */
package app.checkout;

import api.CancellationReason;
import api.CancellationReasonsResponse;
import domain.OrderStatus;
import cancellation.CancellationStatus;
import domain.SupportContact;
import events.OrderUpdate;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import app.status.OrderStatuses;
import util.Strings;
import app.actions.CancelOrderAction;
import view.OrderNotification;

public final class OrderEventConsumer implements Consumer {

    public final int kind;
    public final CancelOrderPresenter target;
    public OrderEventConsumer(CancelOrderPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0:
                CancellationStatus cancellationStatus = (CancellationStatus) it;
                // The cancelling progress is hidden before the status is checked, so it is cleared
                // for every status, including statuses that get no follow-up below.
                target.dispatch(new CancelOrderAction(CancelOrderAction.Kind.SHOW_ORDER_CANCELLING_PROGRESS, Boolean.FALSE));

                // Only FAILED and CONFIRM_FEE_REQUIRED dispatch a second action, and any other
                // status only hides the progress.
                if (cancellationStatus == CancellationStatus.FAILED) {
                    target.dispatch(new CancelOrderAction(CancelOrderAction.Kind.SHOW_ORDER_CANCELLATION_FAILED));
                } else if (cancellationStatus == CancellationStatus.CONFIRM_FEE_REQUIRED) {
                    // The fee is read from the presenter's current cancelRequest when the status
                    // arrives, not when the request was made.
                    target.dispatch(new CancelOrderAction(CancelOrderAction.Kind.REQUEST_FEE_CONFIRMATION,
                            target.cancelRequest.fee));
                }

                return;
            case 1:
                target.close();
                return;
            case 2:
                // For example, with lastStatus STARTED, a SEARCH update fails the test below and
                // takes the else branch, and any completed status does the same, so in both cases
                // lastStatus is left unchanged.
                OrderStatus orderStatus = ((OrderUpdate) it).getStatus();
                // a search right after a started order is not treated as a new state
                if (!OrderStatuses.isCompleted(orderStatus)
                        && !(target.lastStatus == OrderStatus.STARTED && orderStatus == OrderStatus.SEARCH)) {
                    // A cancelled status is announced but the presenter stays open, and the status
                    // is still stored as lastStatus.
                    if (OrderStatuses.isCancelled(orderStatus)) {
                        target.dispatch(new CancelOrderAction(CancelOrderAction.Kind.NOTIFY_ORDER_CANCELLED,
                                new OrderNotification.Cancelled(target.orderModel.getOrderId(),
                                        target.orderModel.getOrderNumber(),
                                        target.orderModel.getDetails().title)));
                    }
                    // lastStatus holds the last status seen, so the STARTED check above compares
                    // against the previous update.
                    target.lastStatus = orderStatus;
                } else {
                    // Reached for completed statuses and for SEARCH following STARTED.
                    target.close();
                }
                return;
            default:
                CancellationReasonsResponse response = (CancellationReasonsResponse) it;
                List<CancellationReason> reasons = response.reasons;
                // A null reason list becomes an empty list, so SHOW_ITEMS always carries a list.
                List<CancellationReason> items = reasons == null ? Collections.emptyList() : reasons;
                target.dispatch(new CancelOrderAction(CancelOrderAction.Kind.SHOW_ITEMS, items));

                // The items are dispatched before this check, so the many-cancellations notice
                // always follows the list.
                if (response.tooManyCancellations) {
                    // Each flag is true only when Strings.isNotEmpty accepts the value. A missing
                    // SupportContact passes null, which makes the email flag depend on how
                    // isNotEmpty treats null.
                    boolean hasSupportPhone = Strings.isNotEmpty(target.orderModel.getSupportPhone());
                    SupportContact supportContact = target.orderModel.getSupportContact();
                    boolean hasSupportEmail = Strings.isNotEmpty(supportContact == null ? null : supportContact.email);

                    target.dispatch(new CancelOrderAction(CancelOrderAction.Kind.NOTIFY_MANY_CANCELLATIONS,
                            new CancelOrderAction.Flags(hasSupportPhone, hasSupportEmail)));
                }
                return;
        }
    }
}
