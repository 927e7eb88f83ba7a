/*
 * Subclass that forwards its state, data, navigator and settings to app.core.ActorFactory and adds
 * nothing of its own.
 */
package factory;

/** The app state handle under the name the user-info presenters use (the one app.framework.Factory). */
public class ActorFactory<S, E> extends app.core.ActorFactory<S, E> {
	public ActorFactory(S state, app.data.Data data, actor.Navigator navigator, app.framework.Settings settings) {
		super(state, data, navigator, settings);
	}
}
