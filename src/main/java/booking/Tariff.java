/*
 * Immutable tariff that carries only the name set at construction.
 */
package booking;

/** A tariff (service class) a booking is made with. */
public class Tariff {
	public final String name;

	public Tariff(String name) {
		this.name = name;
	}
}
