/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class CroatianRideStrings extends RoleStrings {
	public CroatianRideStrings() {
		super(0);
	}
}
