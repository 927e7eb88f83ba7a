/*
 * Maps a ProfileKey to a ContactData with the same latitude and longitude; null in gives null out.
 */
package app.util;

import app.model.ContactData;

import model.ProfileKey;

/** Conversions between the models' point types. */
public final class Converters {
	private Converters() {
	}

	public static ContactData toContactData(ProfileKey point) {
		return point == null ? null : new ContactData(point.latitude, point.longitude);
	}
}
