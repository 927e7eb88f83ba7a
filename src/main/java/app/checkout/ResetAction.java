/*
 * Resets TripListPresenter state: branch 0 drops the trips subscription and refreshes progress,
 * and any other branch sets lastTripTime to 0.
 */
package app.checkout;

import io.reactivex.functions.Action;

public final class ResetAction implements Action {
  public final TripListPresenter owner;
  public final int branch;

  public ResetAction(TripListPresenter owner, int branch) {
    this.branch = branch;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (branch) {
      case 0: {
        TripListPresenter owner = this.owner;
        owner.tripsSubscription = null;
        owner.updateProgress();
        return;
      }
      default:
        this.owner.lastTripTime = 0L;
    }
  }
}
