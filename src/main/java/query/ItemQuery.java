/*
 * A single accessor that returns the DeviceId identifying an order.
 */
package query;

import model.DeviceId;

/** An order as its updates arrive; updates of the same order have the same id. */
public interface ItemQuery {
	DeviceId getId();
}
