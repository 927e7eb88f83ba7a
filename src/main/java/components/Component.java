/*
 * A one-method contract; ListComponent combines it with a widget type so that lists can be
 * redrawn.
 */
package components;

/** A shown widget that can be drawn again. */
public interface Component {
	void invalidate();
}
