/*
 * Static predicate that matches a profile to a service id and an optional region.
 */
package items;

import data.ServiceProfile;

import java.util.Objects;

/** Whether a profile belongs to a service class (its id, and its region when one is given). */
public final class ItemMatcher {
	private ItemMatcher() {
	}

	public static boolean matches(ServiceProfile profile, String serviceId, String region) {
		// Ids must be equal, and two nulls count as equal; a null region on either side matches
		// any region, so region "EU" matches a profile with a null region.
		return Objects.equals(profile.serviceId, serviceId) && (region == null || profile.region == null || region.equals(profile.region));
	}
}
