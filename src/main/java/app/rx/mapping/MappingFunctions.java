/*
 * Holds two stateless combiners.
 */
package app.rx.mapping;

import io.reactivex.functions.BiFunction;

import java.util.List;

/** Combiners of the home screen's streams. */
public final class MappingFunctions {
	/** Busy while the flow that created an order still runs; when it ends the home screen shows the order. */
	public static final BiFunction<Boolean, Boolean, Boolean> BUSY_COMBINER = (waiting, processing) -> waiting && processing;
	/** The places found (the search state only triggers a new look). */
	public static final BiFunction<Object, Object, Object> SEARCH_COMBINER = (state, places) -> places instanceof List ? places : java.util.Collections.emptyList();

	private MappingFunctions() {
	}
}
