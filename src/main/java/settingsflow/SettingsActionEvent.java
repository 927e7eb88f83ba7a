/*
 * Pairs a Type with its payload for the settings view; because the presenter switches on ordinals,
 * its behaviour is tied to the order of the constants.
 */
package settingsflow;

import java.util.function.Supplier;

import presenter.Action;

/**
 * What the update / operations screen posts to its view (SettingsPresenter switches on the type's
 * ordinal): the update texts, the options' visibility, the operations, a message, the update-check
 * visibility and the DEMO / PROD mode label.
 */
public class SettingsActionEvent extends Action {
	public SettingsActionEvent(Type type, Object payload) {
		super(type, payload);
	}

	/**
	 * Reordering or inserting constants shifts the ordinals and changes what the presenter does
	 * for each type.
	 */
	public enum Type {
		/** Payload: the update's mode and its two texts. */
		SHOW_UPDATE_INFO,
		/** Boolean. */
		SET_OPTIONS_VISIBLE,
		/** List of options.ToggleOption, at most two shown. */
		SET_OPERATIONS,
		/** The message, null hides it. */
		SET_MESSAGE,
		/** Boolean. */
		SET_UPDATE_CHECK_VISIBLE,
		/**
		 * SHOW_DEMO_MODE and SHOW_PROD_MODE choose which mode label the view shows.
		 */
		SHOW_DEMO_MODE,
		SHOW_PROD_MODE
	}

	/** The update's mode (an enum; REQUIRED, ordinal 1, shows the app's own texts) and its texts. */
	public static class Payload {
		public final Object mode;
		/**
		 * The suppliers are raw types, so their texts are fetched only when called and are not
		 * type-checked.
		 */
		public final Supplier primary;
		public final Supplier secondary;

		public Payload(Object mode, Supplier primary, Supplier secondary) {
			this.mode = mode;
			this.primary = primary;
			this.secondary = secondary;
		}
	}
}
