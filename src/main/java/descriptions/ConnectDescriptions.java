/*
 * Supplies the fixed label text connect through a static Supplier.
 */
package descriptions;

import java.util.function.Supplier;

/** Log label of the connect job. */
public final class ConnectDescriptions {
	public static final Supplier<String> CONNECT = () -> "connect";
}
