/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class MacedonianExpertStrings extends RoleStrings {
	public MacedonianExpertStrings() {
		super(0);
	}
}
