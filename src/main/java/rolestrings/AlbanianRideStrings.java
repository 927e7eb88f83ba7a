/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class AlbanianRideStrings extends RoleStrings {
	public AlbanianRideStrings() {
		super(0);
	}
}
