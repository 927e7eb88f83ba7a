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

    public OrderPresenterPredicate(OrderPresenter orderPresenter, int kind) {
        this.kind = kind;
        this.presenter = orderPresenter;
    }

    @Override
    public final boolean test(Object obj) {
        int matches = 0;
        // Kind 0 passes when no flow is active; any other kind also requires an account in the
        // store.
        switch (this.kind) {
            case 0:
                final OrderPresenter orderPresenter = this.presenter;
                // The query value never affects the result.
                final Query query = (Query) obj;
                final Flow currentFlow = orderPresenter.currentFlow;
                if (!(currentFlow != null && ((BaseFlow) currentFlow).active)) {
                    matches = 1;
                }
                return matches != 0;
            default:
                final OrderPresenter presenter2 = this.presenter;
                final Query query2 = (Query) obj;
                final Flow currentFlow2 = presenter2.currentFlow;
                boolean flowActive = false;
                if (currentFlow2 != null && ((BaseFlow) currentFlow2).active) {
                    flowActive = true;
                }
                if (!flowActive) {
                    final Store store = presenter2.store;
                    // A null store or a null account fails the test.
                    if (((store != null) ? Optional.ofNullable(store.account) : Optional.empty()).isPresent()) {
                        matches = 1;
                    }
                }
                return matches != 0;
        }
    }
}
