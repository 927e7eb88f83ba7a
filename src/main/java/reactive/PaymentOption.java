/*
 * Immutable pair of a payment method and whether it is selected, both fixed when built.
 */
package reactive;

/** A payment option of the checkout: its method and whether it is chosen. */
public class PaymentOption {
	public final entity.PaymentMethod method;
	public final boolean selected;

	public PaymentOption(entity.PaymentMethod method, boolean selected) {
		this.method = method;
		this.selected = selected;
	}
}
