/*
 * Keeps a TripListPresenter's two ordered trip lists in step with several streams, and each
 * subscription gets its own branch number. Branch 0 adds active trips to upcomingTrips. Branches 1
 * and 2 move finished trips from upcomingTrips to completedTrips. Branch 5 sorts a whole list of
 * trips into both lists. Branches 3 and 4 redraw, branch 6 records the last trip time, and any
 * other branch treats the value as an error. A change to the lists is followed by updateProgress,
 * so the view can follow.
 */
package app.checkout;

import java.util.List;

import errors.KnownErrors;
import wallet.WalletEvent;
import app.trips.TripFilters;
import io.reactivex.functions.Consumer;

/**
 * Routes trip events into upcomingTrips and completedTrips, chosen by branch. Errors fall to the
 * default branch.
 */
public final class TripListConsumer implements Consumer {
  public final TripListPresenter presenter;
  public final int branch;

  public TripListConsumer(TripListPresenter presenter, int branch) {
    this.presenter = presenter;
    this.branch = branch;
  }

  @Override
  public void accept(Object value) {
    switch (branch) {
      // Branches 3 and 4 ignore the value and redraw the trips and the progress, whatever the
      // stream carried.
      case 3: {
        TripListPresenter owner = this.presenter;
        owner.showTrips();
        owner.updateProgress();
        break;
      }
      case 4: {
        TripListPresenter owner = this.presenter;
        owner.showTrips();
        owner.updateProgress();
        break;
      }
      case 0: {
        TripListPresenter presenter = this.presenter;
        WalletEvent trip = (WalletEvent) value;
        // A trip that isTripActive rejects is dropped here, and progress is not updated.
        if (presenter.isTripActive(trip)) {
          presenter.upcomingTrips.insert(trip);
          presenter.updateProgress();
        }
        break;
      }
      case 1: {
        TripListPresenter owner = this.presenter;
        WalletEvent trip = (WalletEvent) value;
        // Only trips already listed as upcoming are handled. Completed trips move to completedTrips,
        // as do trips that are neither active nor completed, which can call updateProgress twice.
        if (owner.upcomingTrips.contains(trip)) {
          if (TripFilters.isCompleted(trip.status())) {
            // updateProgress runs only when remove reports that the trip was actually taken out.
            if (owner.upcomingTrips.remove(trip)) {
              owner.updateProgress();
            }
            owner.completedTrips.insert(trip);
          } else if (!TripFilters.isActive(trip.status())) {
            if (owner.upcomingTrips.remove(trip)) {
              owner.updateProgress();
            }
            owner.completedTrips.insert(trip);
            owner.updateProgress();
          }
        }
        break;
      }
      case 2: {
        TripListPresenter owner = this.presenter;
        WalletEvent trip = (WalletEvent) value;
        // A trip leaves the live orders once completed (before its status comes to case 1): a
        // listed upcoming trip moves to completedTrips.
        if (owner.upcomingTrips.remove(trip)) {
          owner.updateProgress();
          owner.completedTrips.insert(trip);
        }
        break;
      }
      case 5: {
        TripListPresenter presenter = this.presenter;
        List list = (List) value;
        boolean updated = false;
        boolean gotCompleted = false;
        // The unchecked cast trusts every element to be a WalletEvent; an element of another type
        // throws ClassCastException inside the loop.
        for (WalletEvent trip : (List<WalletEvent>) list) {
          // Active trips go to upcoming. Inactive ones go to completed, and any other trip is
          // skipped.
          if (presenter.isTripActive(trip)) {
            presenter.upcomingTrips.insert(trip);
            updated = true;
            continue;
          }
          if (!TripFilters.isActive(trip.status())) {
            presenter.completedTrips.insert(trip);
            gotCompleted = true;
          }
        }
        // Progress is refreshed when something was inserted, or once while hasMorePages is still
        // set, which is then cleared.
        if (updated || gotCompleted || presenter.hasMorePages) {
          presenter.updateProgress();
          presenter.hasMorePages = false;
        }
        break;
      }
      case 6: {
        TripListPresenter presenter = this.presenter;
        Long time = (Long) value;
        // The value must be a Long, and it replaces lastTripTime without any comparison to the
        // time stored before.
        presenter.lastTripTime = time;
        break;
      }
      default: {
        TripListPresenter presenter = this.presenter;
        Throwable error = (Throwable) value;
        // SILENT errors are not logged.
        if (error != KnownErrors.SILENT) {
          // Any other Throwable is logged with the presenter's logger, and both lists are left as
          // they were.
          presenter.logger.error(error, "Error on obtain recent orders");
        }
        break;
      }
    }
  }
}
