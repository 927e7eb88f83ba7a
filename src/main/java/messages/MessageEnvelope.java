/*
 * The content is fixed at construction and getContent returns it unchanged.
 */
package messages;

/**
 * A message as it came in, holding its content.
 */
public class MessageEnvelope {
	public final Object content;

	public MessageEnvelope(Object content) {
		this.content = content;
	}

	public Object getContent() {
		return content;
	}
}
