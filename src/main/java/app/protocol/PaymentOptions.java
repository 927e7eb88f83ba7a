/*
 * Holds one per-order flag that tells whether tipping is turned off.
 */
package app.protocol;

/** How an order may be paid. */
public class PaymentOptions {
	public boolean tipsDisabled;
}
