/*
 * Holds a trip's vehicle and driver as references fixed at construction; either may be null, and
 * the getters return them unchanged.
 */
package vg;

import ce.Driver;

import yh.Vehicle;

/** The live trip's order: its car and its driver (either may be unknown yet). */
public class OrderInfo {
	public final Vehicle vehicle;
	public final Driver driver;

	public OrderInfo(Vehicle vehicle, Driver driver) {
		this.vehicle = vehicle;
		this.driver = driver;
	}

	public Vehicle getVehicle() {
		return vehicle;
	}

	public Driver getDriver() {
		return driver;
	}
}
