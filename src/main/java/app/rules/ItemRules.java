/*
 * Static check only; for example, an item that lists profiles A and B is available to B but not to
 * C.
 */
package app.rules;

/** Rules on catalogue items. */
public final class ItemRules {
	private ItemRules() {
	}

	/** An item is available to a profile when it names no profiles or names this one. */
	public static boolean isAvailable(app.model.ProfileKey profile, app.model.CatalogItem item) {
		return item.profiles == null || item.profiles.isEmpty() || item.profiles.contains(profile.id);
	}
}
