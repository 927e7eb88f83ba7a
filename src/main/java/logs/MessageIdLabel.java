/*
 * The label is built on each get, not at construction. A null id prints as "lastMessageId=null".
 */
package logs;

import java.util.function.Supplier;

/** Log label of a message-id job. */
public final class MessageIdLabel implements Supplier<String> {
	public final Long lastMessageId;

	public MessageIdLabel(Long lastMessageId) {
		this.lastMessageId = lastMessageId;
	}

	@Override
	public String get() {
		return "lastMessageId=" + lastMessageId;
	}
}
