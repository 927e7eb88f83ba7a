/*
 * Immutable name and URL of an order attachment; toString gives the name alone.
 */
package yh;

/** A file attached to an order (a waybill, a photo): its name and address. */
public class Attachment {
	public final String name;
	public final String url;

	public Attachment(String name, String url) {
		this.name = name;
		this.url = url;
	}

	@Override
	public String toString() {
		return name;
	}
}
