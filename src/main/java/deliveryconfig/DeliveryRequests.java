/*
 * Collects the customer fields into an ordered map, skipping null values, and wraps the map with
 * the provider's id as the key prefix.
 */
package deliveryconfig;

import java.util.LinkedHashMap;
import java.util.Map;

import meta.MetaInfo;
import model.DeviceId;
import model.ProfileData;

/** Builds the customer data a delivery page gets. */
public final class DeliveryRequests {
	private DeliveryRequests() {
	}

	public static DeliveryRequest build(DeviceId providerId, ProfileData customer, ProfileData profile, MetaInfo meta, String language) {
		// LinkedHashMap keeps insertion order: name, address, language, appVersion, then platform.
		Map<String, String> data = new LinkedHashMap<>();
		// The profile is preferred over the customer; when both are null, name and address are
		// left out.
		ProfileData who = profile != null ? profile : customer;
		if (who != null) {
			put(data, "name", who.carrierName);
			put(data, "address", who.address);
		}
		put(data, "language", language);
		if (meta != null) {
			put(data, "appVersion", meta.appVersion);
			put(data, "platform", meta.platform);
		}
		// The provider id's value becomes the prefix; a null providerId gives a null prefix, so
		// the keys stay unprefixed.
		return new DeliveryRequest(providerId != null ? providerId.value : null, data);
	}

	private static void put(Map<String, String> data, String key, String value) {
		if (value != null) {
			data.put(key, value);
		}
	}
}
