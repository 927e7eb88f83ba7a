/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class LatvianRideStrings extends RoleStrings {
	public LatvianRideStrings() {
		super(0);
	}
}
