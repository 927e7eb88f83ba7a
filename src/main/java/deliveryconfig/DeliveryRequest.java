/*
 * Pairs the provider's prefix with the field map that goes to the page.
 */
package deliveryconfig;

import java.util.Map;

/** The customer data handed to a delivery page, under the provider's parameter name. */
public class DeliveryRequest {
	public final String prefix;
	public final Map<String, String> data;

	public DeliveryRequest(String prefix, Map<String, String> data) {
		this.prefix = prefix;
		this.data = data;
	}

	/** The parameter name of a field ("customerData"), with the provider's prefix. */
	public String key(String name) {
		// A null or empty prefix leaves the name unchanged; prefix p1 with name language gives
		// p1.language.
		return prefix == null || prefix.isEmpty() ? name : prefix + "." + name;
	}
}
