/*
 * Pairs a fixed key with a changeable queue index and a highlight flag.
 */
package outbox;

/**
 * A queued radar item and its place in the queue.
 */
public class OutgoingMessage {
	public final Object key;
	/**
	 * Boxed and mutable, so it may be null or reassigned.
	 */
	public Integer index;
	/** Whether the item is shown highlighted (the list is cut after the second highlighted one). */
	public boolean highlighted;

	public OutgoingMessage(Object key, Integer index) {
		this.key = key;
		this.index = index;
	}
}
