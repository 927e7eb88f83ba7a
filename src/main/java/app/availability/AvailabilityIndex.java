/*
 * Keeps each service class's availability and the payment methods it accepts. For a chosen set of
 * methods, it relabels the classes that accept none of them.
 */
package app.availability;

import items.ItemRef;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** The availability of the service classes on the route, by class, with the payment methods each takes. */
public class AvailabilityIndex extends route.RouteSnapshot {
	public final Map<ItemRef, Availability> byClass;
	/** The payment methods each class takes (a class missing here takes any). */
	public final Map<ItemRef, Collection<?>> methodsByClass = new HashMap<>();

	public AvailabilityIndex(Map<ItemRef, Availability> byClass) {
		this.byClass = byClass;
	}

	/**
	 * Each known class's availability for the payment methods the order may use (empty: any): a
	 * class that takes none of them is labelled unavailable, with the methods it takes as detail.
	 */
	public Map<ItemRef, Availability> lookup(Set<?> paymentMethods) {
		// Builds a fresh map on each call; byClass itself is never changed, and relabelled entries
		// keep the original route polyline.
		Map<ItemRef, Availability> found = new HashMap<>();
		for (Map.Entry<ItemRef, Availability> entry : byClass.entrySet()) {
			Collection<?> taken = methodsByClass.get(entry.getKey());
			Availability availability = entry.getValue();
			// Three conditions must hold: the class lists its methods, the order names some, and
			// the two share none. A class taking {A} against an order of {B} is relabelled, while
			// {A, B} against {B} keeps its label.
			if (taken != null && !paymentMethods.isEmpty() && Collections.disjoint(taken, paymentMethods)) {
				availability = new Availability("Not paid by " + names(paymentMethods), "Paid by: " + names(taken), availability.polyline);
			}
			found.put(entry.getKey(), availability);
		}
		return found;
	}

	static String names(Collection<?> methods) {
		// PaymentMethod values show their tag and anything else uses String.valueOf; the results
		// are joined with ", ".
		return methods.stream().map(method -> method instanceof model.PaymentMethod ? ((model.PaymentMethod) method).tag : String.valueOf(method)).collect(Collectors.joining(", "));
	}
}
