/*
 * Forwards each received message to a subject and returns the value it forwarded.
 */
package relays;

import io.reactivex.subjects.Subject;

import messages.Message;
import messages.TopicMessage;

/**
 * A pushed message handler that passes what it receives on to a subject: kind 4 passes a topic
 * message's item id, any other kind the message itself.
 */
public final class SubjectRelay implements java.util.function.Function<Message, Object> {
	public final Subject subject;
	public final int kind;

	public SubjectRelay(Subject subject, int kind) {
		this.subject = subject;
		this.kind = kind;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object apply(Message message) {
		// With kind 4 the message must be a TopicMessage, or the cast throws before anything is
		// emitted; every other kind emits the message unchanged.
		Object value = kind == 4 ? ((TopicMessage) message).deviceId : message;
		subject.onNext(value);
		return value;
	}
}
