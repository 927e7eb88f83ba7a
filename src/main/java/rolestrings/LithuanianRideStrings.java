/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class LithuanianRideStrings extends RoleStrings {
	public LithuanianRideStrings() {
		super(0);
	}
}
