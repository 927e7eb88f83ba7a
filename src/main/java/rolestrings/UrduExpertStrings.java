/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class UrduExpertStrings extends RoleStrings {
	public UrduExpertStrings() {
		super(0);
	}
}
