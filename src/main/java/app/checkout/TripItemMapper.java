/*
 * Adapts the static TripListPresenter.toTripItem to a raw Function, so a stream of WalletEvent
 * values can be mapped to the presenter's trip items; an input of another type throws
 * ClassCastException at the cast.
 */
package app.checkout;

import wallet.WalletEvent;
import java.util.function.Function;

public final class TripItemMapper implements Function {
  public final TripListPresenter presenter;
  public final int branch;

  public TripItemMapper(TripListPresenter presenter, int branch) {
    this.presenter = presenter;
    this.branch = branch;
  }

  @Override
  public Object apply(Object param) {
    // Every branch maps a WalletEvent to a trip item, so the branch value is ignored.
    switch (branch) {
      default: 
        return TripListPresenter.toTripItem(presenter, (WalletEvent) param);
    }
  }
}
