/*
 * Immutable profile that holds only the name set at construction.
 */
package ce;

/** The courier's (driver's) public profile. */
public class CourierProfile {
	public final String name;

	public CourierProfile(String name) {
		this.name = name;
	}
}
