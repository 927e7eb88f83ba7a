/*
 * An RxJava consumer that casts each incoming item to Message and forwards it to request.receiver.
 * An item of any other type fails with ClassCastException.
 */
package consumers;

import io.reactivex.functions.Consumer;

import messages.Message;

import streams.StreamDecoder;
import streams.StreamRequest;

/**
 * Hands each decoded message to the receiver of its stream request.
 */
public class StreamConsumer implements Consumer<Object> {
	public final StreamDecoder decoder;
	public final StreamRequest request;

	public StreamConsumer(StreamDecoder decoder, StreamRequest request) {
		this.decoder = decoder;
		this.request = request;
	}

	@Override
	public void accept(Object message) {
		request.receiver.accept((Message) message);
	}
}
