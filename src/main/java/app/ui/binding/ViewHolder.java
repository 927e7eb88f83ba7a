/*
 * Keeps the current Screen and a list of listeners. attach swaps screens by detaching the old one
 * first, and a listener added or registered at any time hears the current screen at once.
 */
package app.ui.binding;

import app.navigation.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a screen's attached view and tells its listeners; a listener added while a view is
 * attached hears it at once.
 */
public class ViewHolder {
	public final List<ViewListener<Screen>> listeners = new ArrayList<>();
	public Screen view;

	public void addListener(ViewListener<Screen> listener) {
		listeners.add(listener);
		if (view != null) {
			listener.onAttached(view);
		}
	}

	/** Binds a part of the screen to each view attached, and unbinds it when the view goes. */
	public void register(components.Bindable<?> part) {
		addListener(new ViewListener<Screen>() {
			@Override
			public void onAttached(Screen view) {
				part.bind(view);
			}

			@Override
			public void onDetached(Screen view) {
				part.unbind();
			}
		});
	}

	public void removeListener(ViewListener<Screen> listener) {
		listeners.remove(listener);
	}

	/** The presenter's view was built; views that are no Screen are not told. */
	public void attach(Object view) {
		if (view instanceof Screen && this.view != view) {
			detach();
			this.view = (Screen) view;
			// Listeners are walked over a copy, so a listener that adds or removes listeners
			// during its callback does not break the loop.
			for (ViewListener<Screen> listener : new ArrayList<>(listeners)) {
				listener.onAttached(this.view);
			}
		}
	}

	public void detach() {
		Screen old = view;
		if (old != null) {
			// view is cleared before listeners run, so during onDetached the holder already
			// reports no screen.
			view = null;
			for (ViewListener<Screen> listener : new ArrayList<>(listeners)) {
				listener.onDetached(old);
			}
		}
	}

	/** bind under the name some screens use: the part is bound to each view attached. */
	public void bind(components.Bindable<?> part) {
		register(part);
	}

	/** The listeners as a list: adding one is addListener. */
	public final List<ViewListener<Screen>> observers = new ArrayList<ViewListener<Screen>>() {
		@Override
		public boolean add(ViewListener<Screen> listener) {
			addListener(listener);
			return super.add(listener);
		}
	};
}
