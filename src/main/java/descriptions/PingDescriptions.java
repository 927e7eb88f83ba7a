/*
 * Supplies the fixed label text ping through a static Supplier.
 */
package descriptions;

import java.util.function.Supplier;

/** Log label of the ping job. */
public final class PingDescriptions {
	public static final Supplier<String> PING = () -> "ping";
}
