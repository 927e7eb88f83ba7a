/*
 * A TaskScreen that adds nothing; the factory goes straight to the parent constructor.
 */
package app.screens;

/** The dashboard (home pages) screen. */
public class DashboardScreen extends TaskScreen {
	@SuppressWarnings("rawtypes")
	public DashboardScreen(app.framework.Factory factory) {
		super(factory);
	}
}
