/*
 * A mutable config whose method defaults to 1 (POST) and externalBrowser to false; each instance
 * gets its own logger.
 */
package deliveryconfig;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

import model.DeviceId;
import model.Query;

/**
 * The delivery provider's order page for the current place: where it is (url), how it is opened
 * (method 1 POST, 2 GET; externalBrowser) and for which provider. Enabled when a url is set.
 */
public class DeliveryConfig {
	public final Logger logger = LoggerFactory.instance.getLogger(DeliveryConfig.class, null);
	public Query location;
	public DeviceId providerId;
	public String url;
	public boolean externalBrowser;
	public int method = 1;

	/**
	 * A null or empty url counts as disabled; any other string, even one of only spaces, enables
	 * it.
	 */
	public boolean isEnabled() {
		return url != null && !url.isEmpty();
	}
}
