/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class HebrewRideStrings extends RoleStrings {
	public HebrewRideStrings() {
		super(0);
	}
}
