/*
 * One Function whose kind picks the behaviour: kind 0 ignores its input and returns a completed
 * Completable, and any other kind maps a delete result.
 */
package app.rx;

import app.model.DeleteResult;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/** Shared result mappers of the card screens: NONE ends a flow, BACKGROUND reads a delete's result. */
@SuppressWarnings("rawtypes")
public final class ScheduleBindings implements Function {
	public static final ScheduleBindings NONE = new ScheduleBindings(0);
	public static final ScheduleBindings BACKGROUND = new ScheduleBindings(1);
	public final int kind;

	public ScheduleBindings(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object value) {
		if (kind == 0) {
			return Completable.complete();
		}
		if (value instanceof DeleteResult) {
			return value;
		}
		// A DeleteResult passes through unchanged; TRUE gives OK, and anything else, null
		// included, gives ERROR.
		return Boolean.TRUE.equals(value) ? DeleteResult.OK : DeleteResult.ERROR;
	}
}
