/*
 * Holds one list of event groups that setGroups replaces as a whole and getOfferGroups hands out.
 */
package app.rx.mapping;

import events.OrderEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The passenger's offers grouped by the account that gives them.
 */
public class OfferGroupRepository {
	public final List<Collection<OrderEvent>> groups = new ArrayList<>();

	public Collection<Collection<OrderEvent>> getOfferGroups() {
		// Returns the live list, not a copy, so a later setGroups changes what a caller already
		// holds.
		return groups;
	}

	public void setGroups(Collection<? extends Collection<OrderEvent>> items) {
		groups.clear();
		groups.addAll(items);
	}
}
