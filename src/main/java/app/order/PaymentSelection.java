/*
 * The constructor starts the MutableState at null and then sets value to this object's own options
 * list, so changes to options are visible through value.
 */
package app.order;

import java.util.ArrayList;
import java.util.List;

/** The payment options to choose from (the state the payment-options screen holds and sets). */
public class PaymentSelection extends app.statestore.MutableState<List<model.PaymentMethod>> implements values.ValueHolder<List<model.PaymentMethod>> {
	public final List<model.PaymentMethod> options = new ArrayList<>();

	public PaymentSelection() {
		super(null);
		value = options;
	}
}
