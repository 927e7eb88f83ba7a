/*
 * Holds one shared error for a config download that has no entry, and a flag that forces a
 * download.
 */
package download;

/**
 * Downloads the SDK configuration; a download with nothing to go on is refused.
 */
public class ConfigDownloader {
	public static final Error UNAVAILABLE_DOWNLOAD_CONFIG_ENTRY = new Error("Unavailable download config entry");
	public boolean forceDownload;
}
