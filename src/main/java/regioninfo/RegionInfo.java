/*
 * Immutable server location; url puts the http scheme, the host, a colon and the port before a
 * given path.
 */
package regioninfo;

/** Where the in-app messaging server is (host and port) and the project its campaigns belong to. */
public final class RegionInfo {
	public final String host;
	public final int port;
	public final String projectNumber;

	public RegionInfo(String host, int port, String projectNumber) {
		this.host = host;
		this.port = port;
		this.projectNumber = projectNumber;
	}

	public String url(String path) {
		// No slash is inserted, so the path must start with its own.
		return "http://" + host + ":" + port + path;
	}
}
