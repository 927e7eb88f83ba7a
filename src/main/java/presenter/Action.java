/*
 * An untyped type-and-payload pair that a screen posts to its presenter.
 */
package presenter;

/**
 * An action a screen posts to its view presenter (base.BasePresenter.onAction,
 * screens.BasePresenter.handleAction): its type and payload.
 */
public class Action {
	public final Object type;
	public final Object payload;

	public Action(Object type, Object payload) {
		this.type = type;
		this.payload = payload;
	}
}
