/*
 * Decides, from presenter state alone, whether a Query may pass an Rx filter on the order screen;
 * the kind is fixed at construction. The result depends on presenter.currentFlow and, for non-zero
 * kinds, on presenter.store.
 */
package app.checkout;

import flows.BaseFlow;
import flows.Flow;
import io.reactivex.functions.Predicate;
import model.Query;
import store.Store;

import java.util.Optional;

public final class OrderPresenterPredicate implements Predicate {
    public final int kind;
    public final OrderPresenter presenter;

    public OrderPresenterPredicate(OrderPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final boolean test(Object value) {
        // Stays 0 unless a branch finds its condition met, and is then turned into the boolean
        // result.
        int matches = 0;
        // Kind 0 passes when no flow is active; any other kind also requires an account in the
        // store.
        switch (this.kind) {
            case 0:
                // The query value never affects the result.
                final Query query = (Query) value;
                final Flow currentFlow = presenter.currentFlow;
                // A null flow passes as well as an inactive one. The cast to BaseFlow throws
                // ClassCastException for any other Flow type.
                if (!(currentFlow != null && ((BaseFlow) currentFlow).active)) {
                    matches = 1;
                }
                return matches != 0;
            default:
                final Query query2 = (Query) value;
                final Flow currentFlow2 = presenter.currentFlow;
                boolean flowActive = false;
                if (currentFlow2 != null && ((BaseFlow) currentFlow2).active) {
                    flowActive = true;
                }
                if (!flowActive) {
                    final Store store = presenter.store;
                    // A null store or a null account fails the test.
                    if (((store != null) ? Optional.ofNullable(store.account) : Optional.empty()).isPresent()) {
                        matches = 1;
                    }
                }
                return matches != 0;
        }
    }
}
