/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class IcelandicExpertStrings extends RoleStrings {
	public IcelandicExpertStrings() {
		super(0);
	}
}
