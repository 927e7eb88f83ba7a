/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class TaiwanChineseRideStrings extends RoleStrings {
	public TaiwanChineseRideStrings() {
		super(0);
	}
}
