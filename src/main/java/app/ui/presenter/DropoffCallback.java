package app.ui.presenter;

import dj.Command;

import gj.BasePresenter;
import gj.PresenterCallback;

/** The drop-off time's text: the time, or "now" style text of the pickup while the trip goes on. */
public class DropoffCallback extends PresenterCallback {
	public final Command.Dispatch dispatch;

	public DropoffCallback(BasePresenter presenter, Long dropoffTime, Command.Dispatch dispatch) {
		super(presenter, dropoffTime);
		this.dispatch = dispatch;
	}
}
