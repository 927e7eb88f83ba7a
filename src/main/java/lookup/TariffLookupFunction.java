/*
 * Looks up the tariff's profile id in the registry's subscriptions map. It returns the first
 * snapshot, in list order, whose isActive is true.
 */
package lookup;

import app.subscriptions.SubscriptionRegistry;

import catalog.Tariff;

import java.util.List;
import java.util.function.Function;

import snapshot.ProfileSnapshot;

/**
 * The active subscription snapshot of a tariff's profile (null when there is none).
 */
public final class TariffLookupFunction implements Function<Tariff, ProfileSnapshot> {
	public final SubscriptionRegistry registry;

	public TariffLookupFunction(SubscriptionRegistry registry) {
		this.registry = registry;
	}

	@Override
	public ProfileSnapshot apply(Tariff tariff) {
		// A tariff with no profile id, or a profile with no entry in the map, gives null before
		// any list is scanned.
		List<ProfileSnapshot> snapshots = tariff.profileId != null ? registry.subscriptions.get(tariff.profileId) : null;
		if (snapshots != null) {
			for (ProfileSnapshot snapshot : snapshots) {
				if (snapshot.isActive()) {
					return snapshot;
				}
			}
		}
		return null;
	}
}
