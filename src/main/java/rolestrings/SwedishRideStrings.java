/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SwedishRideStrings extends RoleStrings {
	public SwedishRideStrings() {
		super(0);
	}
}
