package app.checkout;

import io.reactivex.functions.Action;

/**
 * type is stored but ignored. Every instance just closes the screen.
 */
public final class DestinationCallback implements Action {

  public final int type;
  public final DestinationPresenter presenter;

  public DestinationCallback(DestinationPresenter destinationPresenter, int i) {
    this.type = i;
    this.presenter = destinationPresenter;
  }

  @Override
  public final void run() {
    presenter.finish();
  }
}
