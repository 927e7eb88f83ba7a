/*
 * A Supplier that reads from the presenter's component on each get call: kind 0 yields its card
 * scanner, and any other kind yields its permission checker.
 */
package app.payment;

import java.util.function.Supplier;

public final class PresenterSupplier implements Supplier {
    public final int kind;
    public final AddCardPresenter presenter;

    public PresenterSupplier(AddCardPresenter presenter, int kind) {

        this.kind = kind;
        this.presenter = presenter;
    }

    @Override 
    public final Object get() {
        switch (kind) {
            case 0:
                return presenter.getComponent().cardScanner();
            default:
                return presenter.getComponent().permissionChecker();
        }
    }
}
