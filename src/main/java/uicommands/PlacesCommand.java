/*
 * Re-exposes a PlacesMessage.Type constant under the PlacesCommand name, with no instances of its
 * own.
 */
package uicommands;

import app.ui.messages.PlacesMessage;

/** The saved places screen's command kinds under the name app.payment.UiCommand uses. */
public final class PlacesCommand {
	public static final class Type {
		/**
		 * The field holds the very same enum object, so identity or switch matches against
		 * PlacesMessage.Type succeed.
		 */
		public static final PlacesMessage.Type SHOW_PLACES_SWIPE_DEMO = PlacesMessage.Type.SHOW_PLACES_SWIPE_DEMO;

		private Type() {
		}
	}

	private PlacesCommand() {
	}
}
