/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class UrduRideStrings extends RoleStrings {
	public UrduRideStrings() {
		super(0);
	}
}
