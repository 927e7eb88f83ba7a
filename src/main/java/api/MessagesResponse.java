/*
 * Holds the user's messages as given; callers must handle a null list before iterating.
 */
package api;

import data.Message;

import java.util.List;

/**
 * The messages the backend holds for the user; messages is null when there are none.
 */
public class MessagesResponse {
	public final List<Message> messages;

	public MessagesResponse(List<Message> messages) {
		this.messages = messages;
	}
}
