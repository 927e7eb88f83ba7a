/*
 * A base record that carries one processing status, fixed at construction.
 */
package remote;

/**
 * A record and its processing state (a coupon activation, a referral joined).
 */
public class Record extends BaseRecord {
	public final RecordStatus status;

	public Record(RecordStatus status) {
		this.status = status;
	}
}
