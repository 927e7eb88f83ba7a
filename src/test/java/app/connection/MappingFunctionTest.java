/*
 * Checks MappingFunction around two mappers. SummaryMapper turns a WalletTransaction into a
 * CacheEntry whose type depends on both the entry direction and the category. EventCache, given
 * 0L, yields a list that keeps entries ordered newest first as they are added.
 */
package app.connection;

import static org.junit.Assert.assertEquals;

import app.entry.CacheEntry;
import app.entry.EventType;
import app.mapping.SummaryMapper;

import java.util.List;

import model.EntryType;
import model.TransactionCategory;
import model.WalletTransaction;

import org.junit.Test;

public class MappingFunctionTest {
	@Test
	public void walletTransactionKinds() {
		// Worked example: CREDIT with ORDER_CANCEL_FEE gives TOP_UP, DEBIT with the same category
		// gives FINE, and DEBIT with ORDER_PAYMENT gives PAYMENT, so neither field alone fixes the
		// type.
		MappingFunction summary = new MappingFunction(new SummaryMapper());
		assertEquals(EventType.TOP_UP, ((CacheEntry) summary.apply(new WalletTransaction("1", 5, EntryType.CREDIT, TransactionCategory.ORDER_CANCEL_FEE, 3))).type);
		assertEquals(EventType.FINE, ((CacheEntry) summary.apply(new WalletTransaction("2", 5, EntryType.DEBIT, TransactionCategory.ORDER_CANCEL_FEE, 3))).type);
		assertEquals(EventType.PAYMENT, ((CacheEntry) summary.apply(new WalletTransaction("3", 5, EntryType.DEBIT, TransactionCategory.ORDER_PAYMENT, 3))).type);
	}

	@Test
	public void cacheListsKeepNewestFirst() {
		// The result of apply is cast to a list of CacheEntry without a check.
		List<CacheEntry> list = (List<CacheEntry>) new MappingFunction(new app.cache.EventCache()).apply(0L);
		list.add(new CacheEntry("a", 1, EventType.PAYMENT, 1));
		list.add(new CacheEntry("b", 3, EventType.PAYMENT, 1));
		list.add(new CacheEntry("c", 3, EventType.PAYMENT, 1));
		// b and c share time 3, and c, added later, comes first, so a tie puts the newer addition
		// in front; a, at time 1, is last.
		assertEquals("c b a", list.get(0).id + " " + list.get(1).id + " " + list.get(2).id);
	}
}
