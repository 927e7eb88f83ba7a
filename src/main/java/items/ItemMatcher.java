package items;

import data.ServiceProfile;

import java.util.Objects;

/** Whether a profile belongs to a service class (its id, and its region when one is given). */
public final class ItemMatcher {
	private ItemMatcher() {
	}

	public static boolean matches(ServiceProfile profile, String first, String second) {
		return Objects.equals(profile.serviceId, first) && (second == null || profile.region == null || second.equals(profile.region));
	}
}
