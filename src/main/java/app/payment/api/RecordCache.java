package app.payment.api;

/** The transaction history a RecordStore fills, by account and month. */
public interface RecordCache extends OrderHistoryApi {
}
