/*
 * Holds four static functions. Each one casts the given view to SettingsView, so any other view
 * throws ClassCastException, and returns the result of one of its getters.
 */
package toggling;

import app.settings.SettingsView;

import java.util.function.Function;

/** Accessors of the update / operations view's buttons. */
public final class ToggleMapper {
	/** The close button. */
	public static final Function<Object, Object> FIRST = view -> ((SettingsView) view).getToggle();
	/** The message. */
	public static final Function<Object, Object> PROD = view -> ((SettingsView) view).getRoute();
	/** The update-check switch. */
	public static final Function<Object, Object> PIN = view -> ((SettingsView) view).getProdToggle();
	/** The second operation's button. */
	public static final Function<Object, Object> SECONDARY = view -> ((SettingsView) view).getModeLabel();

	/**
	 * Private, so the class is never instantiated.
	 */
	private ToggleMapper() {
	}
}
