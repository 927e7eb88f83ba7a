/*
 * setValue routes the value through a new Field whose widget is this image.
 */
package components;

import binding.Widget;

/** A image widget of a view contract (BoundView serves it). */
public interface ImageComponent extends Widget.Image {
	/** Shows the image (an icon or a drawable name). */
	default void setValue(Object value) {
		field.Field shown = new field.Field(null, null);
		shown.widget = this;
		shown.value.set(value);
	}
}
