/*
 * RxJava Action bound to a CancelOrderPresenter. Kind 0 closes the presenter, and any other kind
 * dispatches SHOW_PROGRESS with false. The instance holds no state of its own.
 */
package app.checkout;

import io.reactivex.functions.Action;
import app.actions.CancelOrderAction;

public final class ActionRunnable implements Action {

    public final int kind;
    public final CancelOrderPresenter target;
    public ActionRunnable(CancelOrderPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.close();
                return;
            // Every kind other than 0 lands here, so the progress indicator is hidden for each of
            // them.
            default:
                target.dispatch(new CancelOrderAction(CancelOrderAction.Kind.SHOW_PROGRESS, Boolean.FALSE));
                return;
        }
    }
}
