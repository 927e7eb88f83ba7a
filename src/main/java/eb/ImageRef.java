/*
 * Wraps an image address; fromUrl maps a null address to no ImageRef at all, while the constructor
 * accepts any url.
 */
package eb;

/** An image by its address; its text is the address (null address: no image). */
public class ImageRef {
	public final String url;

	public ImageRef(String url) {
		this.url = url;
	}

	public static ImageRef fromUrl(String url) {
		return url == null ? null : new ImageRef(url);
	}

	@Override
	public String toString() {
		return url;
	}
}
