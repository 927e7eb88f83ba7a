/*
 * Immutable driver data; the rating goes to RatedPerson's constructor, while name, photo URL and
 * phone are kept here.
 */
package ce;

import yh.RatedPerson;

/** The driver of a trip: name, photo and rating. */
public class Driver extends RatedPerson {
	public final String name;
	public final String photoUrl;
	public final String phone;

	public Driver(String name, String photoUrl, String phone, float rating) {
		super(rating);
		this.name = name;
		this.photoUrl = photoUrl;
		this.phone = phone;
	}
}
