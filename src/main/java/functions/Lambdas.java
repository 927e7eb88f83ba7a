/*
 * Only a holder: RECORD_GROUP_ITEMS is the very Mapper.GROUP_ITEMS instance, not a copy.
 */
package functions;

import app.dispatch.Mapper;

/** Shared functions under the names some callers use; each is the app.dispatch one. */
public final class Lambdas {
	/** A RecordGroup's items as a Maybe (empty when it has none). */
	public static final Mapper RECORD_GROUP_ITEMS = Mapper.GROUP_ITEMS;

	private Lambdas() {
	}
}
