/*
 * An immutable pair of the app's display name and store link, both set once at construction.
 */
package app.config;

/** The app's name and its store link (shared with a referral code). */
public class AppConfig {
	public final String appName;
	public final String appLink;

	public AppConfig(String appName, String appLink) {
		this.appName = appName;
		this.appLink = appLink;
	}
}
