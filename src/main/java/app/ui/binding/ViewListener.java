/*
 * ViewHolder calls onAttached with each new screen and onDetached with the one leaving.
 */
package app.ui.binding;

/**
 * Hears a screen's view being attached (shown) and detached.
 */
public interface ViewListener<V> {
	void onAttached(V view);

	void onDetached(V view);
}
