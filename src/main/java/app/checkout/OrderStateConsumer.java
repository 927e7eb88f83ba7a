package app.checkout;

import app.model.StatusChange;
import app.presenter.Presenter;
import app.session.WalletEvent;
import app.state.OrderStatus;
import app.status.OrderStatuses;
import app.ui.events.OrderData;
import app.ui.events.OrderNotification;

import io.reactivex.functions.Consumer;

/**
 * The kind, fixed at construction, picks the handler. Kind 0 reacts to a status update, kind 1
 * closes on any event, and any other kind records the status and closes.
 */
public final class OrderStateConsumer implements Consumer {
  public final int kind;
  public final OrderTrackingPresenter target;

  @Override public final void accept(Object o) {
    switch (kind) {
      case 0: {
        OrderTrackingPresenter presenter = this.target;
        WalletEvent event = (WalletEvent) o;
        OrderStatus status = event.getStatus();
        // A finished order closes the screen without resetting state or posting any notice.
        if (OrderStatuses.isFinished(status)) {
          presenter.finish();
        } else {
          presenter.resetState();
          if (OrderStatuses.isCancelled(status)) {
            // Notify user that his order was cancelled.
            presenter.post(new OrderNotification(OrderNotification.Type.NOTIFY_ORDER_CANCELLED,
                new OrderData.Cancellation(
                    presenter.order.getId(),
                    presenter.order.getReason(),
                    presenter.order.getDetails()
                        .reference)));
          }
        }
        break;
      }
      case 1: {
        Presenter presenter = this.target;
        WalletEvent event = (WalletEvent) o;
        presenter.finish();
        break;
      }
      default: {
        OrderTrackingPresenter presenter = this.target;
        StatusChange event = (StatusChange) o;
        // Stored before finish() so the value is already set while the screen closes.
        presenter.lastStatus = event.value;
        presenter.finish();
        break;
      }
    }
  }

  public OrderStateConsumer(OrderTrackingPresenter target, int i) {
    this.kind = i;
    this.target = target;
  }
}
