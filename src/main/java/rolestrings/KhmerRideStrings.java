/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class KhmerRideStrings extends RoleStrings {
	public KhmerRideStrings() {
		super(0);
	}
}
