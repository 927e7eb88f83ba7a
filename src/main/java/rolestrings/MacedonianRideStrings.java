/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class MacedonianRideStrings extends RoleStrings {
	public MacedonianRideStrings() {
		super(0);
	}
}
