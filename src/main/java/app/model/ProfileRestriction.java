/*
 * Immutable reason text; toString returns it unchanged, so the reason can be shown directly.
 */
package app.model;

/** Why the profile may not book now (shown instead of the booking flow). */
public class ProfileRestriction {
	public final String reason;

	public ProfileRestriction(String reason) {
		this.reason = reason;
	}

	@Override
	public String toString() {
		return reason;
	}
}
