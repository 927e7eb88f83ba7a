package cart;

import java.util.function.Supplier;

public final class CartSupplier implements Supplier<Object> {

    public final int kind;

    public final CartInteractor feature;

    public CartSupplier(final CartInteractor carts, final int i) {
        this.kind = i;
        this.feature = carts;
    }

    @Override
    public final Object get() {
        // kind 0 returns the name input, 1 the email input, and any other value the submit button.
        switch (this.kind) {
            case 0:
                return this.feature.getView().getNameInput();
            case 1:
                return this.feature.getView().getEmailInput();
            default:
                return this.feature.getView().getSubmitButton();
        }
    }
}
