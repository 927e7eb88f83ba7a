/*
 * Describes one profile save for the log: four fixed values that toString formats as
 * "{validated=true, phoneChanged=false, hasReferralCode=false, attempt=2}".
 */
package app.analytics;

/** The parameters of the profile-save event. */
public class SaveParams {
	public final boolean validated;
	public final boolean phoneChanged;
	public final boolean hasReferralCode;
	public final int attempt;

	public SaveParams(boolean validated, boolean phoneChanged, boolean hasReferralCode, int attempt) {
		this.validated = validated;
		this.phoneChanged = phoneChanged;
		this.hasReferralCode = hasReferralCode;
		this.attempt = attempt;
	}

	@Override
	public String toString() {
		return "{validated=" + validated + ", phoneChanged=" + phoneChanged + ", hasReferralCode=" + hasReferralCode + ", attempt=" + attempt + "}";
	}
}
