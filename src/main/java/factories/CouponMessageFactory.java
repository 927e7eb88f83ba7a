/*
 * Stateless shared factory that makes voucher messages from a kind and a payload.
 */
package factories;

import java.util.function.BiFunction;

import messages.CouponMessage;

/** Builds the voucher screen's messages: apply(kind, payload). */
public final class CouponMessageFactory implements BiFunction<Object, Object, CouponMessage> {
	public static final CouponMessageFactory INSTANCE = new CouponMessageFactory();

	@Override
	public CouponMessage apply(Object kind, Object payload) {
		// The kind must be an enum constant; any other object makes this cast throw
		// ClassCastException.
		return new CouponMessage((Enum<?>) kind, payload);
	}
}
