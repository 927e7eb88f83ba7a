/*
 * Two shared lambdas. TO_IMAGE_ITEM wraps any image in a SET_DOCUMENT_IMAGE action. TO_OFFER_KEY
 * casts its input to api.Ride, so any other type throws ClassCastException.
 */
package mappers;

import java.util.function.Function;

import imageview.ImageViewAction;

/** Shared item mappers. */
public final class Mappers {
	/** A document image becomes the view's image item. */
	public static final Function<Object, Object> TO_IMAGE_ITEM = image -> new ImageViewAction(ImageViewAction.Type.SET_DOCUMENT_IMAGE, image);

	/** A ride becomes the key of its offer. */
	public static final Function<Object, Object> TO_OFFER_KEY = ride -> ((api.Ride) ride).offerKey;

	private Mappers() {
	}
}
