/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SinhalaRideStrings extends RoleStrings {
	public SinhalaRideStrings() {
		super(0);
	}
}
