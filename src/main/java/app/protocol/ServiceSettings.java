/*
 * Mutable holder: tipsEnabled starts false and serviceName starts null until set.
 */
package app.protocol;

/** The service's settings for an order. */
public class ServiceSettings {
	public boolean tipsEnabled;
	public String serviceName;
}
