/*
 * A caller registers the listener that receives the picked MediaItem, and pick takes CAMERA or
 * GALLERY as the source.
 */
package app.screens;

import app.media.MediaItem;

import java.util.function.Consumer;

/**
 * Picks an image for a screen.
 */
public interface ImagePicker {
	/** The picked image goes to listener. */
	void setResultListener(Consumer<MediaItem<?>> listener);

	void pick(PickResult option);

	/** Where the image is picked from. */
	enum PickResult {
		CAMERA,
		GALLERY
	}
}
