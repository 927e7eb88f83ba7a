/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class UkrainianExpertStrings extends RoleStrings {
	public UkrainianExpertStrings() {
		super(0);
	}
}
