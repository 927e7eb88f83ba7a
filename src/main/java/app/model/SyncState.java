/*
 * A mutable sync key plus a pending change; copy() is shallow, so the copy shares the same pending
 * object.
 */
package app.model;

/** Where a sync stands: the key of what is synced, and a change still waiting to be sent (null for none). */
public class SyncState {
	public String key;
	public Object pending;

	public SyncState(String key) {
		this.key = key;
	}

	public SyncState copy() {
		SyncState copy = new SyncState(key);
		copy.pending = pending;
		return copy;
	}
}
