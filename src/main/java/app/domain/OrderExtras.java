/*
 * A mutable, initially empty list of extra names. The list object itself is fixed.
 */
package app.domain;

import java.util.ArrayList;
import java.util.List;

/** The extras booked with an order (child seat, luggage ...), by name. */
public class OrderExtras {
	public final List<String> names = new ArrayList<>();
}
