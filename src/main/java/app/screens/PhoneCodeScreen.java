/*
 * Wraps a CountryCodePresenter: bindData builds it and dispatches a scheduler and then the
 * starting code. Search-text changes from the view go back as commands and keep the screen open. A
 * picked code becomes the screen's result and is passed to the attached listener before the screen
 * closes.
 */
package app.screens;

import app.countrycode.CountryCodePresenter;
import app.mvp.Event;
import app.ui.event.PhoneCodeEvent;

import commands.PhoneCodeCommand;

/** The phone-code screen of a flow (CountryCodePresenter): it starts at initialCode and tells its listener the chosen code. */
public class PhoneCodeScreen<A, C> extends app.orders.PresentedScreen<CountryCodePresenter> {
	public final ScreenEnvironment environment = new ScreenEnvironment();
	public final Object callback;
	public Object initialCode;
	public app.wizard.Wizard.Listener listener;
	public boolean sending;

	@SuppressWarnings({"rawtypes", "unchecked"})
	public PhoneCodeScreen(app.framework.Factory factory, Object callback) {
		super(factory != null ? factory.as() : null);
		this.callback = callback;
	}

	public void attach(app.wizard.Wizard.Listener listener) {
		this.listener = listener;
	}

	@Override
	public void bindData(app.data.Data data) {
		presenter = new CountryCodePresenter(((app.di.AppComponent) data).host.viewModelOwner());
		dispatch(new PhoneCodeCommand(PhoneCodeCommand.Kind.SET_SCHEDULER, app.payment.AddCardPresenter.MAIN));
		// initialCode must be a CountryCode or null, or the cast throws; the default Locale goes
		// with it, after the scheduler command.
		dispatch(new PhoneCodeCommand(PhoneCodeCommand.Kind.SELECT, new PhoneCodeCommand.Selection((country.CountryCode) initialCode, java.util.Locale.getDefault())));
	}

	@Override
	public void handleEvent(Event event) {
		PhoneCodeEvent e = (PhoneCodeEvent) event;
		if (e.type == PhoneCodeEvent.Type.SEARCH_TEXT_CHANGED) {
			dispatch(new PhoneCodeCommand(PhoneCodeCommand.Kind.SET_SEARCH_TEXT, e.payload));
			return;
		}
		if (e.type == PhoneCodeEvent.Type.PHONE_CODE_SELECTED) {
			result = e.payload;
			// The result is stored first, so the listener and anyone reading result later see the
			// same value; with no listener attached, only result keeps it.
			if (listener != null) listener.onResult(result);
		}
		// Reached after a selection and for every other event type, so anything but a search-text
		// change ends the screen.
		close();
	}
}
