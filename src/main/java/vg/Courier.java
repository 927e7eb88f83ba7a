/*
 * Pairs a courier's profile with their contact details; both references are fixed at construction
 * and readable either as public fields or through the accessors.
 */
package vg;

import ce.CourierProfile;

import yh.CourierContact;

/** The courier (driver) of an order. */
public class Courier {
	public final CourierProfile profile;
	public final CourierContact contact;

	public Courier(CourierProfile profile, CourierContact contact) {
		this.profile = profile;
		this.contact = contact;
	}

	public CourierProfile profile() {
		return profile;
	}

	public CourierContact contact() {
		return contact;
	}
}
