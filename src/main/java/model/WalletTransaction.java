/*
 * Holds one wallet transaction and builds one from a cached entry. The credit or debit side and
 * the category follow the entry's type, while id, date and amount are copied as they are.
 */
package model;

/** A wallet transaction as the backend sends it: id, time (ms), side, category and amount. */
public class WalletTransaction {
	public final String id;
	public final long date;
	public final EntryType type;
	public final TransactionCategory category;
	public final double amount;

	public WalletTransaction(String id, long date, EntryType type, TransactionCategory category, double amount) {
		this.id = id;
		this.date = date;
		this.type = type;
		this.category = category;
		this.amount = amount;
	}

	/**
	 * The transaction a kept entry stands for, as the backend's pages (SummaryMessage, Sample)
	 * carry it: a top-up is money in, a fine the order cancel fee, an authorization the order's
	 * wallet hold, any other kind an order payment.
	 */
	public static WalletTransaction of(app.entry.CacheEntry entry) {
		// Only TOP_UP becomes a CREDIT; every other type is a DEBIT, and any type not named here
		// falls to ORDER_PAYMENT.
		switch (entry.type) {
			case TOP_UP:
				// The amount is copied unchanged in every case; only the side and category differ
				// between the branches.
				return new WalletTransaction(entry.id, entry.date, EntryType.CREDIT, TransactionCategory.TOP_UP, entry.amount);
			case FINE:
				return new WalletTransaction(entry.id, entry.date, EntryType.DEBIT, TransactionCategory.ORDER_CANCEL_FEE, entry.amount);
			case AUTHORIZATION:
				return new WalletTransaction(entry.id, entry.date, EntryType.DEBIT, TransactionCategory.ORDER_AUTHORIZATION_WALLET, entry.amount);
			default:
				return new WalletTransaction(entry.id, entry.date, EntryType.DEBIT, TransactionCategory.ORDER_PAYMENT, entry.amount);
		}
	}
}
