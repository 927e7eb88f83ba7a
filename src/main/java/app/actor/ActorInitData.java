/*
 * Passes a screen's view and its data component into createActorTask as one argument.
 */
package app.actor;

/** What a screen's task is built with: the screen's view and the component it binds. */
public class ActorInitData {
	public final Object view;
	public final app.data.Data data;

	public ActorInitData(Object view, app.data.Data data) {
		this.view = view;
		this.data = data;
	}
}
