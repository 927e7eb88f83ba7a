/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class IndonesianRideStrings extends RoleStrings {
	public IndonesianRideStrings() {
		super(0);
	}
}
