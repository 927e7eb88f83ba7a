package api;

/**
 * The state of a referral record.
 */
public enum Status {
	PENDING,
	SUCCEEDED,
	FAILED,
}
