/*
 * Holds only the timestamp, in milliseconds, of a reported status.
 */
package api;

/**
 * A status as the backend reports it, with the time it was taken (ms).
 */
public class StatusInfo {
	public final long timestamp;

	public StatusInfo(long timestamp) {
		this.timestamp = timestamp;
	}
}
