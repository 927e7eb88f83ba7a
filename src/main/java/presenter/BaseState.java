/*
 * The binding model shared by BaseView screens: it binds the close button and makes text bindings
 * from view accessors.
 */
package presenter;

import binding.Binder;
import binding.BinderHost;

import controls.IconButton;

import java.util.function.Function;

/**
 * The binding model of a presenter.BaseView: the close button and the fields the screen adds.
 */
public class BaseState<V extends BaseView> extends Binder<V, V> {
	public IconButton closeButton;

	public BaseState(BinderHost<V> host) {
		super(host);
		// The accessor casts the view to BaseView when it is bound.
		closeButton = new IconButton(this, view -> ((BaseView) view).getCloseButton());
	}

	public TextBinding textField(Function accessor) {
		return new TextBinding(accessor);
	}
}
