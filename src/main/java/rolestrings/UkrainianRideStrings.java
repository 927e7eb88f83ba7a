/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class UkrainianRideStrings extends RoleStrings {
	public UkrainianRideStrings() {
		super(0);
	}
}
