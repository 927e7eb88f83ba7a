/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class DanishRideStrings extends RoleStrings {
	public DanishRideStrings() {
		super(0);
	}
}
