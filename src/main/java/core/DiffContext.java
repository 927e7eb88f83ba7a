/*
 * A single callback a list uses to report the item whose row changed.
 */
package core;

/** Where a list's diff callback lives: told when rows are to be drawn again. */
public interface DiffContext {
	void changed(Object item);
}
