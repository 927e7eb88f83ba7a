/*
 * Carries one URL set together with its type, and its position is always 0.
 */
package app.presenters;

/**
 * A server menu entry that selects one URL set.
 */
public class UrlEntry extends Entry {
	public final String[] url;

	public UrlEntry(ServerUrls.Type type, String[] url) {
		super(type, 0);
		this.url = url;
	}
}
