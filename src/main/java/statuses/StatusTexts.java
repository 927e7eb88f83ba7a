/*
 * Maps a trip status to text by its enum ordinal; a null status gives null.
 */
package statuses;

import domain.TripStatus;

import text.Texts;

/** The text of a trip's status. */
public final class StatusTexts {
	private StatusTexts() {
	}

	public static String describe(TripStatus status, Texts texts) {
		return status == null ? null : texts.tripStatus(status.ordinal());
	}
}
