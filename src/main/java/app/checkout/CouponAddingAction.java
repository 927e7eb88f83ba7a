/*
 * Hides the coupon-adding indicator: CouponsPresenter runs it as a doFinally step, and it sends
 * SHOW_COUPON_ADDING with false to the presenter.
 */
package app.checkout;

import app.ui.messages.CouponsMessage;
import io.reactivex.functions.Action;

public final class CouponAddingAction implements Action {
    public final int kind;
    public final CouponsPresenter presenter;

    public CouponAddingAction(CouponsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override public final void run() {
        CouponsMessage.Type adding = CouponsMessage.Type.SHOW_COUPON_ADDING;

        // Both branches send the same false message, so the value of kind does not change what is
        // sent.
        switch (kind) {
            case 0:
                presenter.send(new CouponsMessage(
                        adding,
                        Boolean.FALSE));
                return;
            default:
                presenter.send(new CouponsMessage(
                        adding,
                        Boolean.FALSE));
                return;
        }
    }
}
