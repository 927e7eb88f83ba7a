/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class ItalianRideStrings extends RoleStrings {
	public ItalianRideStrings() {
		super(0);
	}
}
