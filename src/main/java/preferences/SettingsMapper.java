/*
 * Accessors that cast a view to SettingsView and return one of its widgets; a view of any other
 * type makes them throw ClassCastException.
 */
package preferences;

import app.settings.SettingsView;

import java.util.function.Function;

/** Accessors of the update / operations view's texts. */
public final class SettingsMapper {
	/** The first update text. */
	public static final Function<Object, Object> PIN_TOGGLE = view -> ((SettingsView) view).getDemoModeToggle();
	/** The DEMO / PROD mode. */
	public static final Function<Object, Object> MODE = view -> ((SettingsView) view).getOptions();
	/** The update-check switch's label. */
	public static final Function<Object, Object> PIN_ENABLED = view -> ((SettingsView) view).getStopsVisible();

	private SettingsMapper() {
	}
}
