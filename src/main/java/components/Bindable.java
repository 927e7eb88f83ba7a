/*
 * A bind/unbind pair; bind takes the view untyped, so each implementation casts it.
 */
package components;

/**
 * A part of a screen that binds itself to the screen's view while it is attached.
 */
public interface Bindable<V> {
	void bind(Object view);

	void unbind();
}
