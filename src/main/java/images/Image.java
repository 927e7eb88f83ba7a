/*
 * Value naming an image; its text form is the name, and Source builds one image per lookup.
 */
package images;

/**
 * An image by name (e.g. "PAYMENT_CASH_BIG", "CROSS"); a widget shows the app's drawable of that name
 * (lower case) when there is one. Source hands out the images.
 */
public final class Image {
	public final String name;

	public Image(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	public static class Source {
		/**
		 * Makes a new Image on each call; with no equals override, images from separate lookups
		 * compare unequal.
		 */
		public Image get(String name) {
			return new Image(name);
		}
	}
}
