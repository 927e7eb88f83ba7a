/*
 * Runs a no-argument callback for OrderFlowPresenter. Kind 0 dispatches a SHOW_PROGRESS message
 * with false, built by the presenter's messageFactory. Any other kind calls checkPaymentMethods
 * again.
 */
package app.checkout;

import app.mvp.ViewEvent;
import app.viewstate.PaymentScreenState;

import io.reactivex.functions.Action;

public final class ViewAction implements Action {
    public final int kind;
    public final OrderFlowPresenter presenter;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.dispatch(this.presenter.messageFactory.apply(PaymentScreenState.EventType.SHOW_PROGRESS, Boolean.FALSE));
                return;
            default:
                this.presenter.checkPaymentMethods();
                return;
        }
    }

    public ViewAction(OrderFlowPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
