/*
 * Consumer picked by kind for the transactions screen. Kind 0 takes the Pair from combineLatest
 * and posts SHOW_TRANSACTIONS with the first map and a flag telling whether the second map has any
 * entries. Any other kind is used as a subscribe hook and posts SHOW_PROGRESS true, ignoring the
 * Disposable it receives.
 */
package app.checkout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import messages.TransactionsMessage;
import util.Pair;
import ui.UiMessage;

import java.util.Map;
import java.util.Objects;

/**
* Consumers for the transactions screen's streams, selected by {@link #kind}.
*/
public final class TransactionListCallback implements Consumer {
    public final int kind;
    public final TransactionsPresenter presenter;

    public TransactionListCallback(TransactionsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                final Pair models = (Pair) value;
                Objects.requireNonNull(presenter);
                // For example, an empty first map with a second map of 3 entries gives the first
                // map with the flag true.
                presenter.post((UiMessage) presenter.messageFactory.apply(TransactionsMessage.Type.SHOW_TRANSACTIONS, new TransactionsMessage.Transactions((Map) models.first, ((Map) models.second).size() > 0)));
                return;
            default:
                final Disposable subscription = (Disposable) value;
                presenter.post((UiMessage) presenter.messageFactory.apply(TransactionsMessage.Type.SHOW_PROGRESS, true));
        }
    }
}
