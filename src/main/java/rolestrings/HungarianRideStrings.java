/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class HungarianRideStrings extends RoleStrings {
	public HungarianRideStrings() {
		super(0);
	}
}
