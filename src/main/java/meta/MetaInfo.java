/*
 * Holds the app version given at construction; platform defaults to "android" unless reassigned.
 */
package meta;

/** What the app tells a partner page about itself. */
public class MetaInfo {
	public String appVersion;
	public String platform = "android";

	public MetaInfo(String appVersion) {
		this.appVersion = appVersion;
	}
}
