/*
 * Immutable holder of a promotion code string, kept as given.
 */
package app.model;

/** A promotion applied to a trip: its code. */
public class Promo {
	public final String code;

	public Promo(String code) {
		this.code = code;
	}
}
