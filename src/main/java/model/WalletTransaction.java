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
}
