/*
 * Wraps a model.PaymentMethod; tag reads the kind's tag, so a null kind throws.
 */
package entity;

/** The payment method of a checkout, by its kind and the tag kept in preferences. */
public class PaymentMethod {
	public final model.PaymentMethod kind;

	public PaymentMethod(model.PaymentMethod kind) {
		this.kind = kind;
	}

	public String tag() {
		return kind.tag;
	}
}
