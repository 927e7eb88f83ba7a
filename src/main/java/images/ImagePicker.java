/*
 * Non-instantiable holder whose only content is the immutable Result pair of a pick's source and
 * url.
 */
package images;

/** Picks an image (camera or gallery). */
public final class ImagePicker {
	private ImagePicker() {
	}

	/** A picked image: its source and, when one is already stored, its url. */
	public static class Result {
		/**
		 * Untyped, so its form is left to whoever reads the result.
		 */
		public final Object source;
		public final String imageUrl;

		public Result(Object source, String imageUrl) {
			this.source = source;
			this.imageUrl = imageUrl;
		}
	}
}
