/*
 * Turns results and subscriptions from CouponsPresenter into view messages, choosing its behaviour
 * by kind. Kind 0 receives the combined coupon collection and wallet state and sends SHOW_COUPONS
 * with the promo code and selected id. Every other kind runs as a doOnSubscribe hook that shows
 * the coupon-adding indicator. CouponAddingAction hides the indicator again when the chain ends.
 */
package app.checkout;

import model.DeviceId;
import app.model.Promo;
import app.ui.messages.CouponsMessage;
import util.Pair;
import app.wallet.WalletState;
import io.reactivex.functions.Consumer;
import java.util.Collection;

public final class CouponResultConsumer implements Consumer {
    public final int kind;
    public final CouponsPresenter presenter;

    public CouponResultConsumer(CouponsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override public final void accept(Object value) {
        CouponsMessage.Type adding = CouponsMessage.Type.SHOW_COUPON_ADDING;

        switch (kind) {
            case 0: {
                // The value is the Pair from the combineLatest in CouponsPresenter: first holds
                // the coupon collection, second the latest WalletState.
                Pair result = (Pair) value;
                Collection coupons = (Collection) result.first;
                DeviceId selected = ((WalletState) result.second).getSelectedId();
                // The promo comes from the presenter's original trip, not from the emitted state;
                // with no promo, a null code is sent.
                Promo promo = presenter.trip.getPromo();

                presenter.send(new CouponsMessage(
                        CouponsMessage.Type.SHOW_COUPONS,
                        new CouponsMessage.CouponsData(coupons, promo == null ? null : promo.code, selected)));
                return;
            }
            case 1:
                presenter.send(new CouponsMessage(
                        adding,
                        Boolean.TRUE));
                return;
            default:
                presenter.send(new CouponsMessage(
                        adding,
                        Boolean.TRUE));
                return;
        }
    }
}
