/*
 * Re-exports three StoreDetailEvent.Kind constants under Command and subclasses
 * StoreDetailEvent.Address as PlaceInfo. Callers then use this screen's names while the values
 * stay the form's own. Both outer holders have private constructors and serve only as namespaces.
 */
package app.viewstate;

import addresses.StoreDetailEvent;

import model.ProfileData;

/** The saved-place screen's messages to its form (addresses.StoreDetailEvent) under the screen's names. */
public final class PlaceScreen {
	public static final class Command {
		public static final StoreDetailEvent.Kind ALLOW_DELETE = StoreDetailEvent.Kind.ALLOW_DELETE;
		public static final StoreDetailEvent.Kind SHOW_PLACE_INFO = StoreDetailEvent.Kind.SHOW_PLACE_INFO;
		public static final StoreDetailEvent.Kind ALLOW_SAVE = StoreDetailEvent.Kind.ALLOW_SAVE;

		private Command() {
		}
	}

	/** The place shown: its point and address (profile), name and entrance (description). */
	public static class PlaceInfo extends StoreDetailEvent.Address {
		public PlaceInfo(ProfileData profile, String name, String description) {
			super(profile, name, description);
		}
	}

	private PlaceScreen() {
	}
}
