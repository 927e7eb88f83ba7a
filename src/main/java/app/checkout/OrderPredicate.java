package app.checkout;

import collections.ValuePair;

import orders.OrderEvent;

import wallet.WalletEvent;

/**
 * kind selects the comparison. 0 checks a pair's first value and 1 checks a WalletEvent against
 * the presenter's order. Any other value checks an OrderEvent against selectedCard.
 */
public final class OrderPredicate implements io.reactivex.functions.Predicate {
    public final int kind;
    public final CardPaymentPresenter owner;

    @Override
    public final boolean test(Object object) {
        boolean matches = false;
        switch (this.kind) {
            case 0: {
                CardPaymentPresenter presenter = this.owner;
                ValuePair pair = (ValuePair) object;
                // Comparison is by reference, not equals(), so an equal but distinct object does
                // not match.
                return presenter.order == pair.first ? true : matches;
            }
            case 1: {
                CardPaymentPresenter presenter = this.owner;
                WalletEvent event = (WalletEvent) object;
                return presenter.order.equals(event) ? true : matches;
            }
            default: {
                CardPaymentPresenter presenter = this.owner;
                return (OrderEvent) object == presenter.selectedCard ? true : matches;
            }
        }
    }

    public OrderPredicate(CardPaymentPresenter presenter, int kind) {
        this.kind = kind;
        this.owner = presenter;
    }
}
