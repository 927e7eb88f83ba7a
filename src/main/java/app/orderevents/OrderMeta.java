/*
 * Mutable service name and note strings, both null until assigned.
 */
package app.orderevents;

/** What the backend tells about an order beyond its route: the service and the booking's note. */
public class OrderMeta {
	public String serviceName;
	public String note;
}
