/*
 * Lets a view expose its order-status and order-details outputs.
 */
package order;

import widgets.Output;

/** The view contract of an order's status and details. */
public interface OrderState {
	Output orderStatus();

	Output orderDetails();
}
