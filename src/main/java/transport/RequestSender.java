package transport;

import io.reactivex.Single;

import messages.Message;

/** Sends a request and gives its answer. */
public interface RequestSender {
	<T> Single<T> send(Message request);
}
