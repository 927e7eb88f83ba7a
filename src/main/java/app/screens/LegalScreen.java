package app.screens;

/** The legal texts or the get-in-touch page, from the support info. */
public class LegalScreen<A, C> extends TaskScreen {
	public final Mode mode;
	public final app.model.SupportInfo info;

	@SuppressWarnings("rawtypes")
	public LegalScreen(app.framework.Factory factory, Mode mode, app.model.SupportInfo info) {
		super(factory);
		this.mode = mode;
		this.info = info;
	}

	public enum Mode {
		LEGAL,
		GET_IN_TOUCH
	}
}
