/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class IcelandicRideStrings extends RoleStrings {
	public IcelandicRideStrings() {
		super(0);
	}
}
