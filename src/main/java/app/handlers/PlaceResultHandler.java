/*
 * Takes a picked place, casts it to Message and stores it as the presenter's placeModel. It then
 * refreshes the place info and the save action, in that order, so both read the new value.
 */
package app.handlers;

import app.checkout.DestinationPresenter;

import io.reactivex.functions.Consumer;

import model.Message;

/** Takes the place picked on the address screen into the saved-place screen: shows it and re-checks save. */
public final class PlaceResultHandler implements Consumer<Object> {
	public final DestinationPresenter presenter;

	public PlaceResultHandler(DestinationPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object place) {
		presenter.placeModel = (Message) place;
		presenter.showPlaceInfo();
		presenter.updateSaveAction();
	}
}
