/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class PortugueseRideStrings extends RoleStrings {
	public PortugueseRideStrings() {
		super(0);
	}
}
