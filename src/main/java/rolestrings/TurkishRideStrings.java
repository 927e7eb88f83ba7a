/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class TurkishRideStrings extends RoleStrings {
	public TurkishRideStrings() {
		super(0);
	}
}
