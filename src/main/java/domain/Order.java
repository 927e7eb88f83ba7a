/*
 * A mutable order whose only state is its id.
 */
package domain;

import model.DeviceId;

/**
 * An order of the passenger.
 */
public class Order {
	public DeviceId id;
}
