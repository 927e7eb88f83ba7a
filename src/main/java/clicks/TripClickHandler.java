/*
 * Runnable bound to one row: when run, it pushes a CALL action carrying the row's label into the
 * presenter's action subject.
 */
package clicks;

import actions.TripSelectionAction;

import app.ixvofen.TripSelectionPresenter;

/** The call button of a trip row: asks the screen to call the row's driver (its phone). */
public final class TripClickHandler implements Runnable {
	public final TripSelectionPresenter presenter;
	public final TripSelectionPresenter.TripItem item;

	public TripClickHandler(TripSelectionPresenter presenter, TripSelectionPresenter.TripItem item) {
		this.presenter = presenter;
		this.item = item;
	}

	@Override
	public void run() {
		// While the subject is not set, the click is dropped rather than queued.
		if (presenter.actionSubject != null) {
			presenter.actionSubject.onNext(new TripSelectionAction(TripSelectionAction.Type.CALL, item.label));
		}
	}
}
