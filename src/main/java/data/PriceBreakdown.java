/*
 * A mutable holder whose lines field starts null, so readers must check it before iterating.
 */
package data;

import java.util.List;

/** The lines of a price; lines is null when there are none. */
public class PriceBreakdown {
	public List<PriceLine> lines;
}
