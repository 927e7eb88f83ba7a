/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class PersianRideStrings extends RoleStrings {
	public PersianRideStrings() {
		super(0);
	}
}
