/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SomaliRideStrings extends RoleStrings {
	public SomaliRideStrings() {
		super(0);
	}
}
