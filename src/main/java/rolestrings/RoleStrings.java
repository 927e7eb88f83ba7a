/*
 * Subclasses differ only in what they pass to the protected constructor; the variant is final, set
 * once, and never range-checked here.
 */
package rolestrings;

/**
 * The texts object for one locale and role, made by app.account.RoleFactory.createForLocaleAndRole.
 * Each locale has its own subclass per role; the shared technician/courier class and the
 * fallbacks tell their variants apart by an index.
 */
public abstract class RoleStrings {
	/** The variant index (0 when the class has one form). */
	public final int variant;

	protected RoleStrings(int variant) {
		this.variant = variant;
	}
}
