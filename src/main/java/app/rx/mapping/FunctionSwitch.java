package app.rx.mapping;

import app.events.Event;
import app.events.RouteViewEvent;

import io.reactivex.functions.Predicate;

/**
 * Shared tests of the route fields' events, picked by kind.
 */
public final class FunctionSwitch implements Predicate<Object> {
	/** A field's focus event that gained the focus. */
	public static final FunctionSwitch DESTINATION_FOCUS_EVENT = new FunctionSwitch(0);
	public static final FunctionSwitch FOCUS_CHANGED_EVENT = new FunctionSwitch(0);
	/** The pickup's text changed. */
	public static final FunctionSwitch PICKUP_VALUE_EVENT = new FunctionSwitch(1);
	public final int kind;

	public FunctionSwitch(int kind) {
		this.kind = kind;
	}

	@Override
	public boolean test(Object value) {
		switch (kind) {
			case 0:
				return Boolean.TRUE.equals(((Event) value).value);
			default:
				return ((Event) value).type == RouteViewEvent.Type.PICKUP_VALUE_CHANGED;
		}
	}
}
