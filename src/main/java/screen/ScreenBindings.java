/*
 * Adds an overlay binding and a dialog binding to ViewBindings, both given this instance.
 */
package screen;

import binder.DialogBinding;
import binder.OverlayBinding;

import binding.ViewBindings;

/**
 * The bindings of a screen.ScreenView: its progress overlay and dialog, and the fields the screen
 * adds.
 */
public class ScreenBindings<V> extends ViewBindings<V, V> {
	/**
	 * Field initialisers run after the super constructor, so both bindings receive an instance
	 * whose parent part is already built.
	 */
	public final OverlayBinding<V> overlay = new OverlayBinding<>(this);
	public final DialogBinding dialog = new DialogBinding(this);

	public ScreenBindings(Object owner) {
		super(owner);
	}
}
