package app.order;

import java.util.ArrayList;
import java.util.List;

/** The payment options to choose from (the state the payment-options screen holds and sets). */
public class PaymentSelection extends app.statestore.MutableState<List<app.api.PaymentOption>> implements values.ValueHolder<List<app.api.PaymentOption>> {
	public final List<app.api.PaymentOption> options = new ArrayList<>();

	public PaymentSelection() {
		super(null);
		value = options;
	}
}
