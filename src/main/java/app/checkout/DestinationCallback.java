/*
 * Rx Action that ends the destination screen by calling finish on the presenter it was given.
 */
package app.checkout;

import io.reactivex.functions.Action;

/**
 * type is stored but ignored. Every instance just closes the screen.
 */
public final class DestinationCallback implements Action {

  public final int type;
  public final DestinationPresenter presenter;

  public DestinationCallback(DestinationPresenter presenter, int type) {
    this.type = type;
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    presenter.finish();
  }
}
