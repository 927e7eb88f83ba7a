/*
 * Keeps the configured providers as a set, so each provider appears at most once.
 */
package model;

import java.util.Set;

/** What the app is configured with: the service providers it lists. */
public class AppInfo {
	public final Set<ServiceProvider> providers;

	public AppInfo(Set<ServiceProvider> providers) {
		this.providers = providers;
	}
}
