/*
 * Base for sources that answer a sync request with at most one T through a Maybe, while holding a
 * public, mutable list of sync items that subclasses and callers share directly.
 */
package app.item;

import app.model.SyncItem;
import app.model.SyncRequest;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

/** A source that answers a sync request; it keeps the items it received. */
public abstract class ItemSource<T> {
	public final List<SyncItem> items = new ArrayList<>();

	public abstract Maybe<T> request(SyncRequest request);
}
