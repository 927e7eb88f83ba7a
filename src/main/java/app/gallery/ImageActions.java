/*
 * FACTORY builds an ImageScreen from a command and a payload. The first argument is cast to
 * ImageScreen.Command, so any other kind fails with a ClassCastException.
 */
package app.gallery;

import app.viewstate.ImageScreen;

import java.util.function.BiFunction;

/**
 * Builds the image screen's messages: apply(command, payload).
 */
public final class ImageActions {
	public static final BiFunction<Object, Object, ImageScreen> FACTORY = (kind, payload) -> new ImageScreen((ImageScreen.Command) kind, payload);

	private ImageActions() {
	}
}
