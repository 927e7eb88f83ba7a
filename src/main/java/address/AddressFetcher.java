/*
 * Holds the logger that address lookups report their failures to; the constructor only stores it.
 */
package address;

import com.multibrains.core.log.Logger;

/** Looks up the address of a route item; its failures are logged (DispatchFunction kind 1). */
public class AddressFetcher {
	public final Logger logger;

	public AddressFetcher(Logger logger) {
		this.logger = logger;
	}
}
