/*
 * One RxJava Action class serves two callbacks of AddCardInfoPresenter.loadCardInfos, chosen by
 * kind. Kind 0 is the doFinally step, which calls onLoaded only while the presenter is not ready.
 * Any other kind is the completion callback, which logs a warning naming the requested gateway
 * ids.
 */
package app.payment;

import io.reactivex.functions.Action;

public final class AddCardInfoAction implements Action {
    public final int kind;
    public final AddCardInfoPresenter presenter;

    public AddCardInfoAction(AddCardInfoPresenter presenter, int kind) {

        this.kind = kind;
        this.presenter = presenter;
    }

    @Override 
    public final void run() {
        switch (kind) {
            case 0:
                // A presenter that is already ready skips onLoaded entirely.
                if (!this.presenter.ready) {
                    this.presenter.onLoaded();
                    return;
                }
                return;
            default:
                this.presenter.logger.warn("Add card infos is empty for paymentGatewayIds: " + this.presenter.paymentGatewayIds);
                return;
        }
    }
}
