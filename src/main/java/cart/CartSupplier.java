/*
 * Supplies one element of the cart form, read from the interactor's current view on each get: kind
 * 0 gives the name input, 1 the e-mail input, and any other value the submit button.
 */
package cart;

import java.util.function.Supplier;

public final class CartSupplier implements Supplier<Object> {

    public final int kind;

    public final CartInteractor interactor;

    public CartSupplier(final CartInteractor interactor, final int kind) {
        this.kind = kind;
        this.interactor = interactor;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.interactor.getView().getNameInput();
            case 1:
                return this.interactor.getView().getEmailInput();
            default:
                return this.interactor.getView().getSubmitButton();
        }
    }
}
