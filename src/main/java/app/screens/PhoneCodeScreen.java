package app.screens;

/** The phone-code screen of a flow: it starts at initialCode and tells its listener the chosen code. */
public class PhoneCodeScreen<A, C> extends TaskScreen {
	public final Object callback;
	public Object initialCode;
	public app.wizard.Wizard.Listener listener;
	public boolean sending;

	@SuppressWarnings("rawtypes")
	public PhoneCodeScreen(app.framework.Factory factory, Object callback) {
		super(factory);
		this.callback = callback;
	}

	public void attach(app.wizard.Wizard.Listener listener) {
		this.listener = listener;
	}
}
