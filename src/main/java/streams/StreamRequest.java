/*
 * Pairs an input stream with the consumer that receives each message read from it; both fields are
 * fixed at construction.
 */
package streams;

import java.io.InputStream;
import java.util.function.Consumer;

import messages.Message;

/**
 * A stream of backend messages to read, and who gets each message read from it.
 */
public class StreamRequest {
	public final InputStream input;
	public final Consumer<Message> receiver;

	public StreamRequest(InputStream input, Consumer<Message> receiver) {
		this.input = input;
		this.receiver = receiver;
	}
}
