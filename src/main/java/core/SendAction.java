/*
 * An RxJava function for map steps. Each item goes through extractor to give a payload, and
 * builder.make pairs that payload with the fixed type to form the event. Raw types let one class
 * serve any event type, so the types must agree at runtime.
 */
package core;

import binding.EventBuilder;

import io.reactivex.functions.Function;

/** Turns an item into the builder's event of one type, its payload taken from the item by the extractor. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SendAction implements Function {
	public final EventBuilder builder;
	public final Object type;
	public final java.util.function.Function extractor;

	public SendAction(EventBuilder builder, Object type, java.util.function.Function extractor) {
		this.builder = builder;
		this.type = type;
		this.extractor = extractor;
	}

	@Override
	public Object apply(Object item) throws Exception {
		return builder.make(type, extractor.apply(item));
	}
}
