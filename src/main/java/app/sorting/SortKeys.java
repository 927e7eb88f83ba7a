package app.sorting;

import app.store.OutgoingMessage;

import java.util.function.Function;

/** Sort keys of saved places. */
public final class SortKeys {
	/** The place's priority (1..n). */
	public static final Function<Object, Integer> PRIMARY = place -> ((OutgoingMessage) place).priority;

	private SortKeys() {
	}
}
