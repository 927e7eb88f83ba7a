/*
 * Immutable wrapper of the SyncState whose items are being requested.
 */
package app.model;

/** A request for the items of a sync state. */
public class SyncRequest {
	public final SyncState state;

	public SyncRequest(SyncState state) {
		this.state = state;
	}
}
