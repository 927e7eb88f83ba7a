/*
 * Holds a raw List; the code fixes no element type for it.
 */
package messages;

import java.util.List;

/** The chosen values of a selection, as sent to the backend. */
public class SelectionMessage {
	public List values;
}
