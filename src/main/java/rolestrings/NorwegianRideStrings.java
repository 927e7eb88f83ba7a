/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class NorwegianRideStrings extends RoleStrings {
	public NorwegianRideStrings() {
		super(0);
	}
}
