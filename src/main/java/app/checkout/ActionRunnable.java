package app.checkout;

import io.reactivex.functions.Action;
import view.CancellationViewAction;

/**
 * Kind 0 closes the cancellation screen. Every other kind hides the progress indicator by
 * dispatching SHOW_PROGRESS with false.
 */
public final class ActionRunnable implements Action {

    public final int kind;
    public final OrderCancellationPresenter target;
    public ActionRunnable(OrderCancellationPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.close();
                return;
            default:
                target.dispatch(new CancellationViewAction(CancellationViewAction.Type.SHOW_PROGRESS, Boolean.FALSE));
                return;
        }
    }
}
