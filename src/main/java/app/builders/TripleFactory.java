/*
 * A single-method interface that builds an object from three untyped arguments.
 */
package app.builders;

/** Builds an object from three arguments. */
public interface TripleFactory {
	Object create(Object first, Object second, Object third);
}
