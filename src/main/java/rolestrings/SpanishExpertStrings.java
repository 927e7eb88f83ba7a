/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SpanishExpertStrings extends RoleStrings {
	public SpanishExpertStrings() {
		super(0);
	}
}
