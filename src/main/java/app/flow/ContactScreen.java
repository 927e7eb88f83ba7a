/*
 * A TaskScreen for the contact step that holds its presenter and an untyped step context, which
 * getStepContext returns.
 */
package app.flow;

/** The contact step screen. */
public class ContactScreen extends app.screens.TaskScreen {
	public ContactPresenter contactPresenter;
	public Object stepContext;

	public Object getStepContext() {
		return stepContext;
	}

	@SuppressWarnings("rawtypes")
	public ContactScreen(app.framework.Factory factory) {
		super(factory);
	}
}
