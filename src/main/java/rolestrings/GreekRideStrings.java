/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class GreekRideStrings extends RoleStrings {
	public GreekRideStrings() {
		super(0);
	}
}
