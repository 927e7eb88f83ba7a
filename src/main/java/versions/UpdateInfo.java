/*
 * Carries the result of an update check: the newer version's name and the store link that offers
 * it.
 */
package versions;

/**
 * The available version found by an update check.
 */
public class UpdateInfo {
	public final String versionName;
	public final String storeUrl;

	public UpdateInfo(String versionName, String storeUrl) {
		this.versionName = versionName;
		this.storeUrl = storeUrl;
	}
}
