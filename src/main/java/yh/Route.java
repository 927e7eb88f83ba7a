/*
 * Holds an order's stops in order and a driver name that callers set.
 */
package yh;

import ce.Message;

import java.util.ArrayList;
import java.util.List;

/** An order's route: its stops in order and the driver who drives it (null while none). */
public class Route {
	public final List<Message> stops = new ArrayList<>();
	public String driver;

	public int stopCount() {
		return stops.size();
	}

	public Message stop(int position) {
		// Positions outside 0 to stopCount minus 1 throw IndexOutOfBoundsException.
		return stops.get(position);
	}
}
