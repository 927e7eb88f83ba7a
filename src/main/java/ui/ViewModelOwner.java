/*
 * Keeps a registry from presenter class to view factory and builds views into the current
 * container. The program first calls register for each presenter class and sets container.
 * createView then looks up a factory by walking the presenter's class chain, builds the view with
 * the stored Context and attaches it. removeView detaches a view from whatever container is
 * current at that moment.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Owns the Android views of the view presenters: the program registers, per view presenter class,
 * how its plain Android view is built; createView builds it into the current screen's container.
 */
public class ViewModelOwner implements host.PresenterHost, ic.EventChannel, navigation.ScreenContext, presenter.PresenterContext, state.PresenterContext, flow.PresenterContext, actions.ScreenArgs, presentation.PresenterArgs, app.mvp.ViewContext, screen.ViewContext, ui.ViewContext, ui.ScreenContext {
	public final Context context;
	/**
	 * Mutable and may be null. createView and removeView read it at call time, so changing it
	 * redirects where later views go.
	 */
	public ViewGroup container;
	/**
	 * Keyed by exact class; superclasses are searched at lookup, interfaces are not.
	 */
	public final Map<Class<?>, Function<Context, View>> factories = new HashMap<>();

	public ViewModelOwner(Context context) {
		this.context = context;
	}

	public void register(Class<?> presenterClass, Function<Context, View> factory) {
		// A second registration for the same class replaces the first one.
		factories.put(presenterClass, factory);
	}

	/**
	 * Builds the view registered for the presenter's class (or its nearest superclass) and adds it
	 * to the container. Null when none is registered.
	 */
	public View createView(Object presenter) {
		// Nearest registered class wins. If only a base presenter class is registered, a subclass
		// presenter gets the base's view, and a registration for the subclass itself overrides it.
		// A null presenter throws NullPointerException.
		for (Class<?> c = presenter.getClass(); c != null; c = c.getSuperclass()) {
			Function<Context, View> factory = factories.get(c);
			if (factory != null) {
				View view = factory.apply(context);
				// With no container the view is still built and returned, only left unattached.
				if (container != null) {
					container.addView(view);
				}
				return view;
			}
		}
		return null;
	}

	public void removeView(View view) {
		// Does nothing without a container or for a null view.
		if (container != null && view != null) {
			container.removeView(view);
		}
	}
}
