/*
 * A non-instantiable holder for the chooser's two interfaces: one supplies the methods and the
 * chosen one, the other receives a pick.
 */
package app.payments;

/** The payment-method chooser's collaborators. */
public final class PaymentMethods {
	private PaymentMethods() {
	}

	/** Gives the methods to choose from and the one chosen. */
	public interface Manager {
		java.util.List<?> methods();

		Object selected();
	}

	/** Told when the passenger picks a method. */
	public interface Listener {
		void onSelected(Object method);
	}
}
