/*
 * Static accessors that read a RouteModel's fields at call time; every one throws on a null model.
 */
package routes;

import app.sync.RouteModel;

import data.ServiceProfile;

import items.ItemRef;

import java.util.List;
import java.util.Optional;

import model.DeviceId;

/** What the screens opened for a ride read from it. */
public final class RouteArgs {
	private RouteArgs() {
	}

	public static Optional<ItemRef> itemRef(RouteModel model) {
		// A null selectedClass becomes an empty Optional.
		return Optional.ofNullable(model.selectedClass);
	}

	public static ServiceData serviceData(RouteModel model) {
		// Builds a new ServiceData on each call around the model's own profiles list rather than a
		// copy.
		return new ServiceData(model.serviceProfiles);
	}

	public static boolean isFilterEnabled(RouteModel model) {
		return model.filterEnabled;
	}

	public static List<DeviceId> cardIds(RouteModel model) {
		// Returns the model's own list, so a caller's changes reach the model.
		return model.cardIds;
	}

	/** The route quote's service data. */
	public static class ServiceData {
		public final List<ServiceProfile> profiles;

		public ServiceData(List<ServiceProfile> profiles) {
			this.profiles = profiles;
		}

		public List<ServiceProfile> profiles() {
			return profiles;
		}
	}
}
