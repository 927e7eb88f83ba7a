/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class VietnameseRideStrings extends RoleStrings {
	public VietnameseRideStrings() {
		super(0);
	}
}
