/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class MalayRideStrings extends RoleStrings {
	public MalayRideStrings() {
		super(0);
	}
}
