package domain;

/**
 * A chat message about an order, as carried by a push.
 */
public class ChatMessage {
}
