/*
 * Completion callback for OfferPresenter's Completable chains: whatever its variant, run closes
 * the presenter.
 */
package app.checkout;

import io.reactivex.functions.Action;

public final class DelegatingAction implements Action {
    public final int variant;
    public final OfferPresenter presenter;

    public DelegatingAction(OfferPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch(this.variant) {
            default: {
                this.presenter.close();
                return;
            }
        }
    }
}
