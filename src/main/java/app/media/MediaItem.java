/*
 * Base that binds a picked media item to its source, set once by the subclass constructor.
 */
package app.media;

/**
 * A picked media item (such as a photo) and where it is found.
 */
public abstract class MediaItem<T> {
	public final T source;

	protected MediaItem(T source) {
		this.source = source;
	}
}
