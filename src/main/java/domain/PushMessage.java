/*
 * Wraps the one chat message a push may carry, fixed at construction.
 */
package domain;

/**
 * A push from the backend; chatMessage is null when the push carries no chat message.
 */
public class PushMessage {
	public final ChatMessage chatMessage;

	public PushMessage(ChatMessage chatMessage) {
		this.chatMessage = chatMessage;
	}
}
