/*
 * A single shared Throwable instance, so a stream's error can be matched by identity.
 */
package presenters;

/** The order cancellation screen's sentinel error (an error that ends its stream without a message). */
public final class OrderCancellationPresenter {
	public static final Throwable SENTINEL_ERROR = new Throwable("cancellation screen closed");
}
