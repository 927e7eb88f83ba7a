/*
 * DEBT_ID casts its argument to DebtInfo and returns its id; any other type throws
 * ClassCastException.
 */
package store;

import java.util.function.Function;

import debts.DebtInfo;

/** Mappings of stored values. */
public final class Mappers {
	private Mappers() {
	}

	/** A debt to its bill id. */
	public static final Function<Object, Object> DEBT_ID = debt -> ((DebtInfo) debt).id;
}
