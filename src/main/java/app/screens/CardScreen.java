package app.screens;

/** The card screen. */
public class CardScreen extends TaskScreen {
	@SuppressWarnings("rawtypes")
	public CardScreen(app.framework.Factory factory) {
		super(factory);
	}
}
