package flow;

/**
 * A command a screen posts to its screens.BasePresenter view (handleAction): its type and payload.
 */
public class Action {
	public final Object type;
	public final Object payload;

	public Action(Object type, Object payload) {
		this.type = type;
		this.payload = payload;
	}
}
