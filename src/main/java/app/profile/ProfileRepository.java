/*
 * Keeps one untyped store object, fixed at construction.
 */
package app.profile;

/** The customer's profile as kept on the device. */
public class ProfileRepository {
	public final Object store;

	public ProfileRepository(Object store) {
		this.store = store;
	}
}
