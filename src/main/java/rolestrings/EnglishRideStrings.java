/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EnglishRideStrings extends RoleStrings {
	public EnglishRideStrings() {
		super(0);
	}
}
