/*
 * Holds the providers in a mutable list that starts empty. Each Provider pairs a provider id with
 * its order-page config URL, and both fields can be replaced later.
 */
package deliveryapi;

import java.util.ArrayList;
import java.util.List;

import model.DeviceId;

/** The delivery providers serving a place. */
public class DeliveryResponse {
	public List<Provider> providers = new ArrayList<>();

	public static class Provider {
		public DeviceId providerId;
		/** The provider's order page ("url?method=GET&externalBrowser=true"); empty for none. */
		public String configUrl;

		public Provider(DeviceId providerId, String configUrl) {
			this.providerId = providerId;
			this.configUrl = configUrl;
		}
	}
}
