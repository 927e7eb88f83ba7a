/*
 * A single shared instance with no data, so listeners can compare it by identity.
 */
package signals;

/** Sent when all orders are dropped at once (such as on sign-out). */
public final class ClearEvent {
	public static final ClearEvent INSTANCE = new ClearEvent();
}
