/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class GermanRideStrings extends RoleStrings {
	public GermanRideStrings() {
		super(0);
	}
}
