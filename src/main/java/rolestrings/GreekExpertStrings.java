/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class GreekExpertStrings extends RoleStrings {
	public GreekExpertStrings() {
		super(0);
	}
}
