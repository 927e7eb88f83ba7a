/*
 * Immutable two-line address. The constructor does not check its lines, so either may be null.
 */
package fe;

/** An address in two lines: the title (street and number) and the subtitle (the rest). */
public class Address {
	public final String title;
	public final String subtitle;

	public Address(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}
}
