/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class KoreanRideStrings extends RoleStrings {
	public KoreanRideStrings() {
		super(0);
	}
}
