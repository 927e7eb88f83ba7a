package outbox;

/**
 * A queued radar item and its place in the queue.
 */
public class OutgoingMessage {
	public final Object key;
	public Integer index;

	public OutgoingMessage(Object key, Integer index) {
		this.key = key;
		this.index = index;
	}
}
