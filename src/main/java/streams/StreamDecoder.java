/*
 * Turns an InputStream into an Observable of messages. open wraps the request's input and hands it
 * to a CaseDispatcher. decode reads messages with MessageCodec until the codec returns null, the
 * stream ends or the subscriber disposes.
 */
package streams;

import app.dispatch.CaseDispatcher;

import io.reactivex.Observable;

import java.io.EOFException;
import java.io.InputStream;

import messages.Message;

import net.MessageCodec;

/**
 * Decodes the messages of a stream one by one and hands each to the request's receiver; the
 * decoding stays subscribed after the stream ends (CaseDispatcher kind 18).
 */
public class StreamDecoder {

	@SuppressWarnings("unchecked")
	public Observable<Message> open(StreamRequest request) {
		return Observable.just(request.input).flatMap(new CaseDispatcher(this, request));
	}

	/** The messages of a stream (an InputStream) until it ends. */
	public Observable<Message> decode(Object stream) {
		// The cast fails with ClassCastException for anything but an InputStream.
		InputStream input = (InputStream) stream;
		return Observable.create(emitter -> {
			try {
				// Reads block the subscribing thread, and disposing stops the loop only before the
				// next read.
				while (!emitter.isDisposed()) {
					Message message = MessageCodec.read(input);
					if (message == null)
						break;
					emitter.onNext(message);
				}
			} catch (EOFException end) {
				// the stream ended between two messages
			}
			// Reached after a null read, an EOF or disposal; other exceptions skip it and go to
			// the subscriber as an error.
			emitter.onComplete();
		});
	}
}
