package app.order;

import java.util.ArrayList;
import java.util.List;

/** The payment options to choose from (the state the payment-options screen holds). */
public class PaymentSelection implements app.state.StateHolder<List<app.api.PaymentOption>>, values.ValueHolder<List<app.api.PaymentOption>> {
	public final List<app.api.PaymentOption> options = new ArrayList<>();

	@Override
	public List<app.api.PaymentOption> get() {
		return options;
	}
}
