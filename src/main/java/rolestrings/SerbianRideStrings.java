/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SerbianRideStrings extends RoleStrings {
	public SerbianRideStrings() {
		super(0);
	}
}
