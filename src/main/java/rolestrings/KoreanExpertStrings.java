/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class KoreanExpertStrings extends RoleStrings {
	public KoreanExpertStrings() {
		super(0);
	}
}
