/*
 * A TaskScreen with nothing of its own; the factory goes straight to TaskScreen.
 */
package app.screens;

/** The support screen. */
public class SupportScreen extends TaskScreen {
	@SuppressWarnings("rawtypes")
	public SupportScreen(app.framework.Factory factory) {
		super(factory);
	}
}
