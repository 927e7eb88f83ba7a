/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class KhmerExpertStrings extends RoleStrings {
	public KhmerExpertStrings() {
		super(0);
	}
}
