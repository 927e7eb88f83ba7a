/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class RomanianRideStrings extends RoleStrings {
	public RomanianRideStrings() {
		super(0);
	}
}
