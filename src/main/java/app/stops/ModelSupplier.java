/*
 * Supplies a presenter string chosen by kind: 0 gives the confirm label from strings(), 1 to 3
 * give the dialog title, dialog message and add-stop label from texts(), and any other kind gives
 * the done label. Each call to get reads the owner again.
 */
package app.stops;

import java.util.function.Supplier;

public final class ModelSupplier implements Supplier {
	public final int kind;
	public final StopsPresenter owner;

    public ModelSupplier(StopsPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;

    }

    @Override
    public final Object get() {

        switch (kind) {
            case 0:
                return owner.strings().confirmLabel();
            case 1:
                return owner.texts().dialogTitle();
            case 2:
                return owner.texts().dialogMessage();
            case 3:
                return owner.texts().addStopLabel();
            default:
                return owner.texts().doneLabel();
        }
    }
}
