/*
 * A Function that turns a gesture into an event in two steps.
 */
package dispatch;

import binding.EventBuilder;

import io.reactivex.functions.Function;

/** Maps a gesture through the mapper to a payload and makes the builder's event of the given type. */
public final class SendAction implements Function<Object, Object> {
	public final EventBuilder builder;
	public final Object type;
	public final Function<Object, Object> mapper;

	public SendAction(EventBuilder builder, Object type, Function<Object, Object> mapper) {
		this.builder = builder;
		this.type = type;
		this.mapper = mapper;
	}

	@Override
	public Object apply(Object gesture) throws Exception {
		// The mapper runs first, and its exceptions pass through unchanged. The builder then makes
		// the event with the fixed type, so a click mapped to an id becomes make(type, id).
		return builder.make(type, mapper.apply(gesture));
	}
}
