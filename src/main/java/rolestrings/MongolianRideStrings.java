/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class MongolianRideStrings extends RoleStrings {
	public MongolianRideStrings() {
		super(0);
	}
}
