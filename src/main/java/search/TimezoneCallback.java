/*
 * An Rx Action whose run sets the resolver's fallback flag to true; it never clears the flag.
 */
package search;

import io.reactivex.functions.Action;

/**
 * Kind 2 records that the device's own time zone stood in.
 */
public class TimezoneCallback implements Action {
	public final TimezoneResolver resolver;
	public final int kind;

	public TimezoneCallback(TimezoneResolver resolver, int kind) {
		this.resolver = resolver;
		this.kind = kind;
	}

	@Override
	public void run() {
		resolver.fallback = true;
	}
}
