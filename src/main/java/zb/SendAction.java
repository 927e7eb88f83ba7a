/*
 * Maps a clicked row's item to an event of one fixed type. The mapper reads the payload, and the
 * builder makes the event.
 */
package zb;

import binding.EventBuilder;

import io.reactivex.functions.Function;

/** A list row's click as an event of one type: the mapper reads the payload from the row's item. */
public class SendAction implements Function<Object, Object> {
	public final EventBuilder<?> builder;
	public final Object type;
	public final java.util.function.Function<Object, Object> mapper;

	public SendAction(EventBuilder<?> builder, Object type, java.util.function.Function<Object, Object> mapper) {
		this.builder = builder;
		this.type = type;
		this.mapper = mapper;
	}

	@Override
	public Object apply(Object item) throws Exception {
		// The mapper runs first; the builder then gets the type and the mapped payload.
		return builder.make(type, mapper.apply(item));
	}
}
