/*
 * Makes reactive.Property constructible with an initial value and adds nothing else.
 */
package props;

/** A property whose value and change streams are read directly (valueStream, changeStream). */
public class SimpleProperty<T> extends reactive.Property<T> {
	public SimpleProperty(T initial) {
		super(initial);
	}
}
