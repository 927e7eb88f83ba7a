/*
 * Pairs a Type with an untyped payload for the transactions view through ViewCommand. The nested
 * Filter and Transactions classes are holders with final references that such a payload can carry.
 */
package messages;

import app.entry.CacheEntry;
import app.entry.EventType;

import java.util.List;
import java.util.Map;

/** What the wallet transactions screen tells its view: a kind (Type) and its payload. */
public class TransactionsMessage extends ui.ViewCommand implements ui.UiMessage {
	public enum Type {
		SET_FILTER,
		SHOW_TRANSACTIONS,
		SHOW_PROGRESS
	}

	public TransactionsMessage(Type type, Object payload) {
		super(type, payload);
	}

	/** The filters in their fixed order and the selected one. */
	public static class Filter {
		public final List<EventType> filters;
		public final EventType selected;

		public Filter(List<EventType> filters, EventType selected) {
			this.filters = filters;
			this.selected = selected;
		}
	}

	/** The monthly totals (month index, year * 12 + month from 0 -> its transactions) and whether the wallet has any at all. */
	public static class Transactions {
		/**
		 * A month key is year * 12 + month, so dividing by 12 gives the year and the remainder
		 * gives the month: key 25 is year 2, month 1 (the second month).
		 */
		public final Map<Long, List<CacheEntry>> totals;
		public final boolean nonEmpty;

		public Transactions(Map<Long, List<CacheEntry>> totals, boolean nonEmpty) {
			this.totals = totals;
			this.nonEmpty = nonEmpty;
		}
	}
}
