/*
 * Keeps the URL sets as an array of string arrays, one per set, plus the Type enum naming the
 * kinds of menu entry.
 */
package app.presenters;

/**
 * The server URL sets a presenter may switch between, and the entries of the server menu.
 */
public class ServerUrls {
	public final String[][] urls;

	public ServerUrls(String[][] urls) {
		this.urls = urls;
	}

	/** Entry types of the server menu, in menu order. */
	public enum Type {
		URLS,
		ADD_CUSTOM,
		SEND_LOG,
		CUSTOM,
		LOG_REPORT
	}
}
