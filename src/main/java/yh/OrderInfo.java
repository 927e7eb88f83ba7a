/*
 * Immutable order number and service name for an order's heading.
 */
package yh;

/** The order's heading: its number and the service it was booked in. */
public class OrderInfo {
	public final String number;
	public final String service;

	public OrderInfo(String number, String service) {
		this.number = number;
		this.service = service;
	}
}
