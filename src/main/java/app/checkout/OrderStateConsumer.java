/*
 * Routes stream values to an OrderDetailsPresenter by kind. Kind 0 handles order updates and kind
 * 1 closes the screen. Any other kind records a status change and then closes.
 */
package app.checkout;

import app.model.StatusChange;
import wallet.WalletEvent;
import domain.OrderStatus;
import app.status.OrderStatuses;
import app.ui.events.OrderData;
import app.ui.events.OrderNotification;

import io.reactivex.functions.Consumer;

public final class OrderStateConsumer implements Consumer {
  public final int kind;
  public final OrderDetailsPresenter target;

  @Override public final void accept(Object value) {
    switch (kind) {
      case 0: {
        OrderDetailsPresenter presenter = this.target;
        WalletEvent event = (WalletEvent) value;
        OrderStatus status = event.getStatus();
        // A finished order closes the screen without reloading. Otherwise the order info is
        // reloaded and, for a cancelled order, a notice is sent with the order's id, reason and
        // reference.
        if (OrderStatuses.isFinished(status)) {
          presenter.close();
        } else {
          presenter.loadOrderInfo();
          if (OrderStatuses.isCancelled(status)) {
            // Notify user that his order was cancelled.
            presenter.dispatch(new OrderNotification(OrderNotification.Type.NOTIFY_ORDER_CANCELLED,
                new OrderData.Cancellation(
                    presenter.orderState.getId(),
                    presenter.orderState.getReason(),
                    presenter.orderState.getDetails()
                        .reference)));
          }
        }
        break;
      }
      case 1: {
        OrderDetailsPresenter presenter = this.target;
        WalletEvent event = (WalletEvent) value;
        presenter.close();
        break;
      }
      default: {
        OrderDetailsPresenter presenter = this.target;
        StatusChange event = (StatusChange) value;
        // The status is stored before close() so that it is set when the screen closes.
        presenter.lastStatus = event.value;
        presenter.close();
        break;
      }
    }
  }

  public OrderStateConsumer(OrderDetailsPresenter target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
