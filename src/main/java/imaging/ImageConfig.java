/*
 * Non-instantiable holder of the shared default image side length.
 */
package imaging;

/** Image sizes. */
public final class ImageConfig {
	/** The side in pixels images are shown at unless told otherwise. */
	public static final int DEFAULT_SIZE = 512;

	private ImageConfig() {
	}
}
