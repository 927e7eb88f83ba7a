/*
 * Defines the event the saved-place screen sends its form, a kind plus an untyped payload passed
 * to ui.UiEvent, and the Address value that SHOW_PLACE_INFO carries.
 */
package addresses;

import model.ProfileData;

/**
 * What the saved-place screen tells its form, by the ordinal of its kind: whether delete is
 * offered (Boolean), the place to show (Address), whether save is allowed (Boolean).
 */
public class StoreDetailEvent extends ui.UiEvent<StoreDetailEvent.Kind> {
	/**
	 * The form reads these kinds by ordinal, so reordering or inserting constants changes what
	 * each one means.
	 */
	public enum Kind {
		ALLOW_DELETE,
		SHOW_PLACE_INFO,
		ALLOW_SAVE
	}

	public StoreDetailEvent(Kind kind, Object payload) {
		super(kind, payload);
	}

	/** A saved place as the form shows it: its point and address line (place), name and entrance. */
	public static class Address {
		public final ProfileData place;
		public final String name;
		public final String entrance;

		public Address(ProfileData place, String name, String entrance) {
			this.place = place;
			this.name = name;
			this.entrance = entrance;
		}
	}
}
