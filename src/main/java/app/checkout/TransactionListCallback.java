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

    public TransactionListCallback(TransactionsPresenter transactionsPresenter, int kind) {
        this.kind = kind;
        this.presenter = transactionsPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 shows results; any other kind expects a Disposable and only shows progress.
        switch (this.kind) {
            case 0:
                final TransactionsPresenter transactionsPresenter = this.presenter;
                final Pair models = (Pair) obj;
                Objects.requireNonNull(transactionsPresenter);
                // The second map is used only for its size, giving whether any totals exist
                // without a filter.
                transactionsPresenter.post((UiMessage) transactionsPresenter.messageFactory.apply(TransactionsMessage.Type.SHOW_TRANSACTIONS, new TransactionsMessage.Transactions((Map) models.first, ((Map) models.second).size() > 0)));
                return;
            default:
                final TransactionsPresenter transactionsPresenter2 = this.presenter;
                // The subscription itself is unused; receiving it is the cue to show progress.
                final Disposable subscription = (Disposable) obj;
                transactionsPresenter2.post((UiMessage) transactionsPresenter2.messageFactory.apply(TransactionsMessage.Type.SHOW_PROGRESS, true));
        }
    }
}
