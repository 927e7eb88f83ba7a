/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class PolishRideStrings extends RoleStrings {
	public PolishRideStrings() {
		super(0);
	}
}
