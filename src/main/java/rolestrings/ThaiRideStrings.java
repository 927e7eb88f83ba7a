/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class ThaiRideStrings extends RoleStrings {
	public ThaiRideStrings() {
		super(0);
	}
}
