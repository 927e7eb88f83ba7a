/*
 * BindingModel over a ScreenView with a back-button field and a loading toggle, both created for
 * every instance.
 */
package screen;

import binding.BindingModel;
import binding.ViewHost;

import field.NavigationField;

/**
 * The binding model of a screen.ScreenView: the back button and the fields the screen adds.
 */
public class ScreenModel<V extends ScreenView> extends BindingModel<V, V> {
	public NavigationField backButton;
	/** Whether the screen loads (shown by a view that has a place for it). */
	public final binding.ToggleBinding loading = new binding.ToggleBinding(this, null);

	public ScreenModel(ViewHost<V> host) {
		super(host);
		// The accessor runs only when called, casting the view to ScreenView to read its back
		// button.
		backButton = new NavigationField(this, view -> ((ScreenView) view).getBackButton());
	}
}
