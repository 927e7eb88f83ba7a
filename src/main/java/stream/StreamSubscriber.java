/*
 * Declares a single callback, onComplete, that takes no arguments and returns nothing.
 */
package stream;

/** A subscriber to a stream that is told when the stream ends. */
public interface StreamSubscriber {
	void onComplete();
}
