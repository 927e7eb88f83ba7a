/*
 * Filters order streams for OrderDetailsPresenter, passing only values that are the very same
 * object as the presenter's orderState.
 */
package app.checkout;

import wallet.WalletEvent;

import io.reactivex.functions.Predicate;

public final class OrderMatchPredicate implements Predicate {
    public final int kind;
    public final OrderDetailsPresenter presenter;

    @Override
    public final boolean test(Object value) {
        // Both branches run the same reference comparison, so kind does not change the result.
        switch (this.kind) {
            case 0:
                if (((WalletEvent) value) == this.presenter.orderState) {
                    return true;
                }
                return false;
            default:
                if (((WalletEvent) value) == this.presenter.orderState) {
                    return true;
                }
                return false;
        }
    }

    public OrderMatchPredicate(OrderDetailsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
