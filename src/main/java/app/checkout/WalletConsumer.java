/*
 * Handles CouponActivationPresenter's wallet and coupon flows, chosen by kind. Kind 0 shows
 * progress and kind 1 closes the screen. Kind 2 reports any top-up status other than SUCCEEDED as
 * SHOW_ERROR_ON_TOP_UP. Any other kind handles a wallet-creation result.
 */
package app.checkout;

import app.analytics.Analytics;
import app.api.TopUpResult;
import app.api.TopUpStatus;
import app.api.WalletResult;
import app.ui.UiMessage;
import app.ui.messages.WalletMessage;
import io.reactivex.functions.Consumer;

public final class WalletConsumer implements Consumer {
    public final int kind;
    public final CouponActivationPresenter presenter;

    public WalletConsumer(CouponActivationPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override public final void accept(Object value) {
        switch (kind) {
            case 0:
                // The emitted value is ignored; kinds 0 and 1 react only to the event itself.
                presenter.send((UiMessage) presenter.messageFactory.apply(WalletMessage.Type.SHOW_PROGRESS, Boolean.TRUE));
                return;
            case 1:
                presenter.close();
                return;
            case 2: {
                TopUpStatus status = ((TopUpResult) value).status;

                if (status != TopUpStatus.SUCCEEDED) {
                    presenter.send((UiMessage) presenter.messageFactory.apply(WalletMessage.Type.SHOW_ERROR_ON_TOP_UP, status));
                }
                return;
            }
            default: {
                WalletResult result = (WalletResult) value;

                // A successful result stores its wallet id on the presenter, where
                // WalletFunction's default kind reads it. A failed result is tracked and reported
                // with a null payload.
                if (result.success) {
                    presenter.wallet = result.walletId;
                } else {
                    Analytics.track("Wallet_SetupError");
                    presenter.send(presenter.messageFactory.apply(WalletMessage.Type.NOTIFY_ERROR_ON_CREATE_WALLET, null));
                }
                return;
            }
        }
    }
}
