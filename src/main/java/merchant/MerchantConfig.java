/*
 * An immutable pair of strings set once in the constructor; nothing here checks their values.
 */
package merchant;

/**
 * The merchant the gateway pays: its id and the currency it charges in.
 */
public class MerchantConfig {
	public final String merchantId;
	public final String currency;

	public MerchantConfig(String merchantId, String currency) {
		this.merchantId = merchantId;
		this.currency = currency;
	}
}
