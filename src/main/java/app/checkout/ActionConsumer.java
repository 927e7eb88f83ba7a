/*
 * Packs two unrelated RxJava callbacks into one Consumer, chosen by the constructor used: variant
 * 0 holds a StopsPresenter and a count, variant 1 a SwitchAdapter and a position. accept casts its
 * value to the type its variant expects, so an instance must only receive values of that type.
 */
package app.checkout;

import app.orders.PresentedScreen;

import io.reactivex.functions.Consumer;

import java.util.function.BiConsumer;

import waypoints.Waypoints;

import settings.SwitchAdapter;

public final class ActionConsumer implements Consumer {
    /**
     * Set only by the constructors: 0 for the StopsPresenter one, 1 for the SwitchAdapter one.
     */
    public final int variant;
    public final Object target;
    public final int index;

    public ActionConsumer(SwitchAdapter adapter, int position) {
        this.variant = 1;
        this.target = adapter;
        this.index = position;
    }

    public ActionConsumer(StopsPresenter presenter, int count) {
        this.variant = 0;
        this.target = presenter;
        this.index = count;
    }

    @Override
    public final void accept(Object value) {
        switch(this.variant) {
            case 0: {
                StopsPresenter presenter = (StopsPresenter) this.target;
                int count = this.index;
                PresentedScreen.ExitMode mode = (PresentedScreen.ExitMode) value;
                // Any exit mode other than BACK leaves the list as it is. With 5 stops and count 3
                // the loop removes the last stop twice and ends at size 3; if the size is already
                // at or below count, nothing is removed.
                if(mode == PresentedScreen.ExitMode.BACK) {
                    // Drop the stops added after the given position.
                    while(presenter.stops.size() > count) {
                        Waypoints stops = presenter.stops;
                        stops.remove(stops.size() - 1);
                    }
                }

                return;
            }
            default: {
                SwitchAdapter adapter = (SwitchAdapter) this.target;
                int position = this.index;
                Boolean checked = (Boolean) value;
                BiConsumer<Integer, Boolean> listener = adapter.onCheckedChange;
                // With no listener set, the change is dropped without error.
                if(listener != null) {
                    listener.accept(position, checked);
                }

                return;
            }
        }
    }
}
