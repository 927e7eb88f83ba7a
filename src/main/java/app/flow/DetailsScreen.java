/*
 * A TaskScreen for the details step, built from the Factory alone.
 */
package app.flow;

/** The details step screen. */
public class DetailsScreen extends app.screens.TaskScreen {
	@SuppressWarnings("rawtypes")
	public DetailsScreen(app.framework.Factory factory) {
		super(factory);
	}
}
