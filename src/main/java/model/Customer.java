/*
 * A mutable holder with a single subscription device id.
 */
package model;

/** A customer of the backend; subscriptionId names the device whose subscriptions it has, null if none. */
public class Customer {
	public DeviceId subscriptionId;
}
