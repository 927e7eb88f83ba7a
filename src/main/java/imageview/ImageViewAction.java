/*
 * Command value for the image view that pairs a Type with an untyped payload; ImageData is the
 * immutable source-and-url pair of a picked image.
 */
package imageview;

/** What the image view is told to show. */
public class ImageViewAction {
	public final Type type;
	/**
	 * Untyped; its class depends on type, so receivers must cast it.
	 */
	public final Object payload;

	public ImageViewAction(Type type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	public enum Type {
		SET_IMAGE,
		EDIT_IMAGE,
		SET_DOCUMENT_IMAGE
	}

	/** A picked image: where it came from and its url. */
	public static class ImageData {
		public final Object source;
		public final String imageUrl;

		public ImageData(Object source, String imageUrl) {
			this.source = source;
			this.imageUrl = imageUrl;
		}
	}
}
