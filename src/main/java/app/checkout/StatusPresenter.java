package app.checkout;

import app.AppEvent;
import app.AppModel;
import di.AppComponent;
import di.Component;
import events.StatusEvent;
import messages.StatusMessage;
import model.Transaction;
import app.orders.PresentedScreen;
import routes.BiFunctionDispatcher;
import statusview.StatusView;
import store.StoreProvider;
import ui.UiEvent;
import ui.ViewModelOwner;

import java.util.Objects;

public class StatusPresenter extends PresentedScreen<StatusView> {
    public StatusPresenter(final StoreProvider<AppModel, AppEvent> appEvent, final Transaction procInfo) {
        super(appEvent);
        // messageFactory is assigned inside the call so it is set before first use; the status is
        // posted at construction, before bindData creates the view model.
        post((messageFactory = BiFunctionDispatcher.kind3Factory).apply(StatusMessage.Type.SHOW_STATUS, procInfo));
    }

    @Override
    public void bindData(final Component dependencies) {
        final ViewModelOwner owner = ((AppComponent) dependencies).host.viewModelOwner();
        Objects.requireNonNull(owner, "Cannot return null from a non-@Nullable component method");
        this.viewModel = new StatusView(owner);
    }

    @Override
    public void handleEvent(final UiEvent ev) {
        // Only EXIT closes the screen; every other StatusEvent type is ignored.
        if (((StatusEvent) ev).type == StatusEvent.Type.EXIT) {
            this.close();
        }
    }
}
