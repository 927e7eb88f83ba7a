/*
 * A PresenterCallback that hands the presenter and the drop-off time to its parent and keeps the
 * order's dispatch command alongside them.
 */
package app.ui.presenter;

import dj.Command;

import gj.BasePresenter;
import gj.PresenterCallback;

/** The drop-off time's text (hours and minutes) of the order's dispatch. */
public class DropoffCallback extends PresenterCallback {
	public final Command.Dispatch dispatch;

	public DropoffCallback(BasePresenter presenter, Long dropoffTime, Command.Dispatch dispatch) {
		super(presenter, dropoffTime);
		this.dispatch = dispatch;
	}
}
