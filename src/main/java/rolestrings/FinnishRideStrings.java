/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class FinnishRideStrings extends RoleStrings {
	public FinnishRideStrings() {
		super(0);
	}
}
