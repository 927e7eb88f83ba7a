/*
 * Reads a stored tag string from preferences and converts it with PaymentMethod.fromTag; nothing
 * is written here.
 */
package settings;

import model.PaymentMethod;

import prefs.PreferenceStore;

/** The payment methods the passenger chose before, kept by tag in preferences. */
public class PaymentSettings {
	public final PreferenceStore storage;

	public PaymentSettings(PreferenceStore storage) {
		this.storage = storage;
	}

	/** The method stored under the key (paymentMethodTag, secondPaymentMethodTag), or null. */
	public PaymentMethod getPaymentMethod(String key) {
		return PaymentMethod.fromTag(storage.getString(key));
	}
}
