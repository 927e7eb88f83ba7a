/*
 * Serves as six callbacks for an address presenter, chosen by type. Types 0 and 1 store the
 * received Message as currentLocation and finish the presenter, and 2 and 3 turn progress on and
 * off. Type 4 stores the address list, and any other type shows the list as hints.
 */
package app.checkout;

import commands.AddressCommand;
import model.Message;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class TripPresenterConsumer implements Consumer {

  public final int type;
  public final AddressPresenter presenter;

  @Override
  public final void accept(Object value) {
    AddressCommand.Type progress = AddressCommand.Type.SHOW_PROGRESS;
    switch (type) {
      case 0:
        presenter.currentLocation = (Message) value;
        presenter.finish();
        return;
      case 1:
        presenter.currentLocation = (Message) value;
        presenter.finish();
        return;
      case 2:
        presenter.dispatch(new AddressCommand(progress, Boolean.TRUE));
        return;
      case 3:
        presenter.dispatch(new AddressCommand(progress, Boolean.FALSE));
        return;
      case 4:
        // Replaces the presenter's list, which PresenterMapper reads by index when an address is
        // selected.
        presenter.addresses = (List) value;
        return;
      default:
        presenter.dispatch(new AddressCommand(AddressCommand.Type.SHOW_HINTS, (List) value));
        return;
    }
  }

  public TripPresenterConsumer(AddressPresenter presenter, int type) {
    this.type = type;
    this.presenter = presenter;
  }
}
