/*
 * Shows a transaction's status. The constructor sets the status message factory and dispatches
 * SHOW_STATUS with the given transaction at once, and bindData creates the StatusView. Only an
 * EXIT event closes the screen.
 */
package app.checkout;

import app.state.ScreenAction;
import app.state.ScreenState;
import app.di.AppComponent;
import app.data.Data;
import events.StatusEvent;
import messages.StatusMessage;
import model.Transaction;
import app.orders.PresentedScreen;
import routes.BiFunctionDispatcher;
import statusview.StatusView;
import app.framework.Factory;
import app.mvp.Event;
import ui.ViewModelOwner;

import java.util.Objects;

public class StatusPresenter extends PresentedScreen<StatusView> {
    public StatusPresenter(final Factory<ScreenState, ScreenAction> factory, final Transaction transaction) {
        super(factory);
        // The assignment runs before apply, so messageFactory is already set when this first
        // message is built.
        dispatch((messageFactory = BiFunctionDispatcher.STATUS_MESSAGES).apply(StatusMessage.Type.SHOW_STATUS, transaction));
    }

    @Override
    public void bindData(Data dependencies) {
        final ViewModelOwner owner = ((AppComponent) dependencies).host.viewModelOwner();
        Objects.requireNonNull(owner, "Cannot return null from a non-@Nullable component method");
        this.presenter = new StatusView(owner);
    }

    @Override
    public void handleEvent(Event ev) {
        // Every event type other than EXIT is ignored.
        if (((StatusEvent) ev).type == StatusEvent.Type.EXIT) {
            this.close();
        }
    }
}
