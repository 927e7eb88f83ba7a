/*
 * Adds nothing to ProfileRestriction; it passes the reason straight to it.
 */
package model;

/** The profile restriction as the app state's payment events carry it. */
public class RestrictedProfile extends app.model.ProfileRestriction {
	public RestrictedProfile(String reason) {
		super(reason);
	}
}
