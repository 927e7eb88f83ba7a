/*
 * The class and region ids are fixed at construction. The filtered flag starts false and the
 * payment-method list starts empty.
 */
package data;

import java.util.ArrayList;
import java.util.List;

/**
 * A service class's profile from the route quote: the class it belongs to (serviceId, the item's
 * first key; region the second), whether it is offered for the filter, and its payment methods.
 */
public class ServiceProfile {
	public final String serviceId;
	public final String region;
	/** Offered only when the order's filter (e.g. business orders) is on. */
	public boolean filtered;
	/**
	 * The list reference is final but its contents are not, so payment methods are added to it
	 * after construction.
	 */
	public final List<model.PaymentMethod> paymentMethods = new ArrayList<>();

	public ServiceProfile(String serviceId, String region) {
		this.serviceId = serviceId;
		this.region = region;
	}
}
