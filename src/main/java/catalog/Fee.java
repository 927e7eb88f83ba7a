/*
 * Immutable pairing of a fee kind with its per-method entries; the entries list is stored as
 * given, not copied.
 */
package catalog;

import java.util.List;

/**
 * A fee of a tariff, with its amount per payment method.
 */
public class Fee {
	public final FeeType type;
	public final List<FeeEntry> entries;

	public Fee(FeeType type, List<FeeEntry> entries) {
		this.type = type;
		this.entries = entries;
	}
}
