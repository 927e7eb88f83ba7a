/*
 * A Runnable that acts on the add-card presenter according to kind. Kinds 0 and 1 cast the
 * presenter to OrderViewModel and dispatch a view command built by its messageFactory with a null
 * argument: SCAN_CARD or SHOW_PERMISSION_REQUIRED. Any other kind calls updateCardScan(true).
 */
package app.payment;

import app.screens.OrderViewModel;

import cardui.AddCardCommand;

import ui.ViewCommand;

public final class PresenterRunnable implements Runnable {
    public final int kind;
    public final AddCardPresenter presenter;

    public PresenterRunnable(AddCardPresenter presenter, int kind) {

        this.kind = kind;
        this.presenter = presenter;
    }

    @Override 
    public final void run() {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 need the presenter to be an OrderViewModel, or the cast throws
                // ClassCastException.
                OrderViewModel orderViewModel =(OrderViewModel)this.presenter;
                orderViewModel.dispatch((ViewCommand)orderViewModel.messageFactory.apply(AddCardCommand.Type.SCAN_CARD, null));
                return;
            case 1:
                OrderViewModel orderViewModel2 =(OrderViewModel)this.presenter;
                orderViewModel2.dispatch((ViewCommand)orderViewModel2.messageFactory.apply(AddCardCommand.Type.SHOW_PERMISSION_REQUIRED, null));
                return;
            default:
                this.presenter.updateCardScan(true);
                return;
        }
    }
}
