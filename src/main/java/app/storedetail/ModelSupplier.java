/*
 * Supplies a bound text for the store-detail form, chosen by kind when the binding asks for it.
 * Kind 0 gives the delete label, 1 the name hint, 2 the entrance hint, and any other kind the save
 * label.
 */
package app.storedetail;

import java.util.function.Supplier;

public final class ModelSupplier implements Supplier {
    public final int kind;
    public final StoreDetailPresenter presenter;

    public ModelSupplier(StoreDetailPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object get() {
        // Kind 3, which the presenter uses for the save button, goes to the default branch.
        switch (this.kind) {
            case 0:
                return this.presenter.commonTexts().deleteLabel();
            case 1:
                return this.presenter.formTexts().nameHint();
            case 2:
                return this.presenter.formTexts().entranceHint();
            default:
                return this.presenter.commonTexts().saveLabel();
        }
    }
}
