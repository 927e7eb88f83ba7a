/*
 * Adds two untyped fields, selection and orderId, to DeliveryConfig; both start as null.
 */
package app.cart;

import deliveryconfig.DeliveryConfig;

/** The home screen's delivery order: the provider's page and the order being made there. */
public class CartState extends DeliveryConfig {
	public Object selection;
	public Object orderId;
}
