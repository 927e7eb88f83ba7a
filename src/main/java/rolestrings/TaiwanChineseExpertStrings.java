/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class TaiwanChineseExpertStrings extends RoleStrings {
	public TaiwanChineseExpertStrings() {
		super(0);
	}
}
