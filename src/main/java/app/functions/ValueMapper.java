/*
 * Exposes PaymentResultEvent.INSTANCE as a constant here, as the same single object.
 */
package app.functions;

/** The first value of a signal stream (a "changed" with nothing before it). */
public final class ValueMapper {
	public static final app.common.PaymentResultEvent INSTANCE = app.common.PaymentResultEvent.INSTANCE;

	private ValueMapper() {
	}
}
