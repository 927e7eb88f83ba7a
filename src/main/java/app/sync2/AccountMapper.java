package app.sync2;

import util.Pair;
import app.payment.api.CardListApi;
import io.reactivex.functions.Function;

public final class AccountMapper implements Function {
    public final int mode;

    public AccountMapper(
            final CardListApi accounts,
            final int mode
    ) {
        this.mode = mode;
        this.accounts = accounts;
    }

    public final CardListApi accounts;

    @Override
    public Object apply(Object object) {
        // Mode 0 maps cards and mode 1 filters them, both from a Pair. Any other mode clears the
        // list. The order of the cases has no effect.
        switch (this.mode) {
            default: {
                return this.accounts.clearList();
            }
            case 1: {
                return this.accounts.filterCards(
                        (Pair) object
                );
            }
            case 0: {
                return this.accounts.mapCards(
                        (Pair) object
                );
            }
        }
    }
}
