/*
 * Two order kinds, TAXI and DELIVERY, by which a payment facade is chosen.
 */
package model;

/** The kind of service an order is for; payment facades are chosen per service type. */
public enum ServiceType {
	TAXI, DELIVERY
}
