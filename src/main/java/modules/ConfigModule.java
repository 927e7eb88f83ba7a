/*
 * Immutable holder of the origin under which in-app messaging analytics events are logged.
 */
package modules;

/** Settings of the in-app messaging's analytics: config is the origin its events are logged under. */
public final class ConfigModule {
	public final String config;

	public ConfigModule(String config) {
		this.config = config;
	}
}
