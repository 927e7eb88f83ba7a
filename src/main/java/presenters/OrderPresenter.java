/*
 * A single shared Throwable, so a stream's error can be matched by identity.
 */
package presenters;

/** The order screen's sentinel error (an error that ends its stream without a message). */
public final class OrderPresenter {
	public static final Throwable SENTINEL_ERROR = new Throwable("order screen closed");
}
