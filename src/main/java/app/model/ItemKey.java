/*
 * Wraps an id string; no equals is defined, so two keys match only when they are the same object.
 */
package app.model;

/**
 * Key of the item a screen shows; screens compare keys by reference.
 */
public class ItemKey {
	public final String id;

	public ItemKey(String id) {
		this.id = id;
	}
}
