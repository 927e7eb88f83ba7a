/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class RussianRideStrings extends RoleStrings {
	public RussianRideStrings() {
		super(0);
	}
}
