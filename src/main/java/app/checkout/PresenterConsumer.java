/*
 * RxJava Consumer that routes values from card-payment streams into a CardPaymentPresenter, with
 * the branch fixed by type. Some branches show or clear view state, three select a card from an
 * order event with different flags, and one applies wallet updates and may close the screen. The
 * default branch treats the value as a failure, logs it and shows a payment error. Each branch
 * casts its input, so an instance must be subscribed to a stream of the matching type.
 */
package app.checkout;

import domain.PaymentErrorEvent;
import orders.OrderEvent;
import io.reactivex.functions.Consumer;
import app.actions.PaymentViewAction;
import wallet.WalletEvent;

public final class PresenterConsumer implements Consumer {

    public final int type;
    public final CardPaymentPresenter target;
    public PresenterConsumer(CardPaymentPresenter target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(final Object it) {
        switch (type) {
            case 0:
                target.showSosButton();
                return;
            case 1:
                target.showPaymentError(((PaymentErrorEvent) it));
                return;
            case 2:
                // The order model takes the wallet event before the options are shown and before
                // the completion check reads its status.
                target.order.update((WalletEvent) it);
                target.showPaymentOptions(((WalletEvent) it));
                // Once paid (by card or to the driver) the payment is over: the screen closes.
                if (app.rules.StatusRules.isCompleted(((WalletEvent) it).status())) target.close();
                return;
            case 3:
                target.setPaymentCard(null);
                return;
            case 4:
                // Types 4 and 7 both take an OrderEvent directly and differ only in the boolean
                // passed. Type 6 first unwraps it from an OrderUpdateResult.
                target.selectCard(((OrderEvent) it), false);
                return;
            case 5:
                target.close();
                return;
            case 6:
                target.selectCard(((OrderUpdateResult) it).orderEvent, true);
                return;
            case 7:
                target.selectCard(((OrderEvent) it), true);
                return;
            default:
                // Every type from 8 upward lands here, and the value must be a Throwable, or the
                // cast fails.
                Throwable error = (Throwable) it;

                target.logger.error(error, "Error on order payment: " + error.getMessage());

                // The error info carries the order's due amount at the moment of failure, together
                // with the fixed value 2.
                target.dispatch(new PaymentViewAction(PaymentViewAction.Kind.SHOW_PAYMENT_ERROR,
                        new PaymentViewAction.ErrorInfo(target.order.dueAmount(), 2)));
                return;
        }
    }
}
