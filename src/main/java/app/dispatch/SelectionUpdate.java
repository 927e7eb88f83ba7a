/*
 * Applies a chosen service class and its allowed payment methods to the RouteModel passed to
 * accept.
 */
package app.dispatch;

import app.sync.RouteModel;

import items.ItemRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import model.PaymentMethod;

/**
 * A change of the order's service class and the payment methods it allows, applied by
 * RouteModel.dispatch (an empty class and set undo the selection).
 */
public final class SelectionUpdate implements Consumer<RouteModel> {
	public final RouteModel routeModel;
	public final Optional<?> selection;
	public final Collection<?> paymentMethods;

	public SelectionUpdate(RouteModel routeModel, Optional<?> selection, Collection<?> paymentMethods) {
		this.routeModel = routeModel;
		this.selection = selection;
		this.paymentMethods = paymentMethods;
	}

	@Override
	public void accept(RouteModel model) {
		// An empty Optional sets the class to null. A present value must be an ItemRef.
		model.selectedClass = (ItemRef) selection.orElse(null);
		List<PaymentMethod> methods = new ArrayList<>();
		// Copies the methods into a new typed list in the collection's iteration order. An element
		// that is not a PaymentMethod throws before model.selection is set, though the class above
		// has already changed.
		for (Object method : paymentMethods) {
			methods.add((PaymentMethod) method);
		}
		model.selection.set(methods);
	}
}
