/*
 * Reduces a profile-save result's error map to a single VerificationError.
 */
package app.verification;

import app.model.ProfileSaveResult;

import java.util.Map;

/** The first field error of a profile-save answer, or null when there is none. */
public final class VerificationErrors {
	private VerificationErrors() {
	}

	public static VerificationError of(ProfileSaveResult result) {
		// Returns on the first entry the map's iteration gives, so the map's order decides which
		// error wins; an empty map falls through to null.
		for (Map.Entry<String, String> e : result.errors.entrySet()) {
			return new VerificationError(e.getKey(), e.getValue());
		}
		return null;
	}
}
