/*
 * An immutable request that carries a single long version.
 */
package protocol;

/**
 * Asks for the configuration at a version (0: the latest known).
 */
public class DownloadConfigRequest {
	public final long version;

	public DownloadConfigRequest(long version) {
		this.version = version;
	}
}
