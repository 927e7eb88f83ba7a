/*
 * A single shared Tariff built from a fixed name; the class cannot be instantiated.
 */
package account;

import booking.Tariff;

/** The account's tariffs: the one a new booking starts with. */
public final class Tariffs {
	public static final Tariff DEFAULT = new Tariff("default");

	private Tariffs() {
	}
}
