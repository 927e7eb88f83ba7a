/*
 * An immutable wrapper around one stored value of any type.
 */
package entities;

/**
 * A stored entity and its value.
 */
public class Entity {
	public final Object value;

	public Entity(Object value) {
		this.value = value;
	}
}
