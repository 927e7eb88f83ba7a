/*
 * Contract for sending one message, reporting the outcome as a boolean.
 */
package transport;

import messages.Message;

/** Something messages can be sent through. */
public interface Transport {
	boolean send(Message message);
}
