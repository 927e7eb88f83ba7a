/*
 * Reinserts a held stop at its stored index when a screen is left with the BACK exit mode: variant
 * 0 inserts into a StopsPresenter's list, variant 1 into an OrderFlowPresenter's waypoints. For
 * variant 1, any other exit mode instead clears the pending flag of an unconfirmed editable item
 * and refreshes the owner. accept expects a PresentedScreen.ExitMode value.
 */
package app.checkout;

import app.orders.PresentedScreen;

import flow.EditableItem;
import flow.OrderFlow;

import io.reactivex.functions.Consumer;

import list.ListItem;

import waypoints.Waypoint;

public final class ResultConsumer implements Consumer {
    public final int variant;
    public final int index;
    public final Waypoint stop;
    public final Object target;

    public ResultConsumer(StopsPresenter presenter, int index, Waypoint stop) {
        this.variant = 0;
        this.target = presenter;
        this.index = index;
        this.stop = stop;
    }

    public ResultConsumer(OrderFlowPresenter presenter, int index, Waypoint stop) {
        this.variant = 1;
        this.target = presenter;
        this.index = index;
        this.stop = stop;
    }

    @Override
    public final void accept(Object value) {
        PresentedScreen.ExitMode back = PresentedScreen.ExitMode.BACK;
        switch(this.variant) {
            case 0: {
                StopsPresenter presenter = (StopsPresenter) this.target;
                int index = this.index;
                Waypoint stop = this.stop;
                PresentedScreen.ExitMode mode = (PresentedScreen.ExitMode) value;
                if(mode == back) {
                    // Inserts at the stored index, so the list must still be long enough for that
                    // index when the result arrives.
                    presenter.stops.insert(index, stop);
                }

                return;
            }
            default: {
                OrderFlowPresenter presenter = (OrderFlowPresenter) this.target;
                int index = this.index;
                Waypoint stop = this.stop;
                PresentedScreen.ExitMode mode = (PresentedScreen.ExitMode) value;
                if(mode == back) {
                    presenter.waypoints.insert(index, stop);
                }
                else {
                    // The variant 1 target must also be an OrderFlow.StepPresenter for this cast
                    // to succeed.
                    OrderFlow.StepPresenter step = (OrderFlow.StepPresenter) presenter;
                    ListItem captured = step.captured;
                    // Only an EditableItem that is not confirmed is changed; any other item, or
                    // null, leaves the step as it is.
                    if(captured instanceof EditableItem && !captured.isConfirmed()) {
                        step.captured.pending = false;
                        step.owner.refresher.refresh();
                    }
                }

                return;
            }
        }
    }
}
