/*
 * Pairs a message-bearing item with a completion flag; isFinal only returns that flag, and Item
 * exposes just the message id.
 */
package app.model;

/** One synced item: the message it came in, and whether it is final (no later change follows). */
public class SyncItem {
	public final Item item;
	public final boolean complete;

	public SyncItem(Item item, boolean complete) {
		this.item = item;
		this.complete = complete;
	}

	public boolean isFinal() {
		return complete;
	}

	/** The message an item came in (its message id). */
	public interface Item {
		int getId();
	}
}
