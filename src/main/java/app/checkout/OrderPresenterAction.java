/*
 * Runs one of two completion steps for an OrderPresenter, chosen by the kind fixed at
 * construction. Kind 0 logs the wallet onboarding event and then writes the onboarding flag to the
 * presenter's preferences. Any other kind posts a SHOW_PROGRESS message carrying false.
 */
package app.checkout;

import app.analytics.Analytics;
import io.reactivex.functions.Action;
import messages.OrderMessage;

import java.util.Objects;

/**
 * Completion actions of the order screen: either records that the wallet onboarding
 * was shown, or hides the progress indicator.
 */
public final class OrderPresenterAction implements Action {
    public final int kind;
    public final OrderPresenter presenter;

    public OrderPresenterAction(OrderPresenter orderPresenter, int kind) {
        this.kind = kind;
        this.presenter = orderPresenter;
    }

    @Override
    public final void run() {
        // Kind 0 records the onboarding; every other kind hides the progress indicator.
        switch (this.kind) {
            case 0:
                final OrderPresenter orderPresenter = this.presenter;
                // A null presenter throws here, before the event is logged, so the event is never
                // recorded without the flag also being written.
                Objects.requireNonNull(orderPresenter);
                Analytics.logEvent("Wallet_Onboarding");
                // Stored as the text "true", so readers must compare strings, not booleans.
                orderPresenter.preferences.sharedPreferences.putString("ONBOARDING_WALLET_KEY", String.valueOf(true));
                return;
            default:
                // This branch has no null check of its own, so a null presenter fails here with a
                // NullPointerException.
                this.presenter.post(new OrderMessage(OrderMessage.Type.SHOW_PROGRESS, Boolean.FALSE));
                return;
        }
    }
}
