/*
 * Gives task-run screens the shared user-info form presenter and an ActorFactory built from the
 * same factory.
 */
package app.screens;

/**
 * A screen run by a task from the app's TaskProviders (the actor screens): its environment names
 * the providers, actorFactory is the app state handle its children receive.
 */
public abstract class TaskScreen extends app.orders.PresentedScreen<UserInfoScreen.FormView> {
	public final ScreenEnvironment environment = new ScreenEnvironment();
	@SuppressWarnings("rawtypes")
	public final app.core.ActorFactory actorFactory;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public TaskScreen(app.framework.Factory factory) {
		// A null factory passes null to the base screen, but ActorFactory.of still gets called
		// with it.
		super(factory != null ? factory.as() : null);
		this.actorFactory = app.core.ActorFactory.of(factory);
	}

	@Override
	public void bindData(app.data.Data data) {
		// Every subclass shows a UserInfoScreen.FormView; data must be an AppComponent, or the
		// cast throws.
		presenter = new UserInfoScreen.FormView(((app.di.AppComponent) data).host.viewModelOwner());
	}
}
