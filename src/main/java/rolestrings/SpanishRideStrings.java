/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SpanishRideStrings extends RoleStrings {
	public SpanishRideStrings() {
		super(0);
	}
}
