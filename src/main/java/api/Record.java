package api;

/**
 * A referral record and its state.
 */
public class Record {
	public final Status status;

	public Record(Status status) {
		this.status = status;
	}
}
