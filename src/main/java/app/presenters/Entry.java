/*
 * An immutable server-menu entry holding its type and its position among entries of that type;
 * UrlEntry always uses position 0.
 */
package app.presenters;

/**
 * One entry of the server menu: its type and its position within the type.
 */
public class Entry {
	public final ServerUrls.Type type;
	public final int order;

	public Entry(ServerUrls.Type type, int order) {
		this.type = type;
		this.order = order;
	}
}
