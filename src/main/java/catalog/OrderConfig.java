/*
 * Extends the app config with two order page flags; presetPaymentEnabled starts FALSE, but being a
 * boxed Boolean it can also be set to null.
 */
package catalog;

/**
 * The order page's settings from the server configuration.
 */
public class OrderConfig extends app.config.AppConfig {
	public OrderConfig(String appName, String appLink) {
		super(appName, appLink);
	}

	/** Whether the page shows the service classes. */
	public boolean serviceClassesFlag = true;
	/** Whether a preset payment method is applied to the order. */
	public Boolean presetPaymentEnabled = Boolean.FALSE;
}
