/*
 * Three processing states whose ordinals follow the order pending, succeeded, failed.
 */
package remote;

/**
 * The state of a record's processing.
 */
public enum RecordStatus {
	PENDING,
	SUCCEEDED,
	FAILED,
}
