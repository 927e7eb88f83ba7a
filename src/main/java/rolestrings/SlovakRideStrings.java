/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SlovakRideStrings extends RoleStrings {
	public SlovakRideStrings() {
		super(0);
	}
}
