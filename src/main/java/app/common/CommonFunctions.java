/*
 * Holds IGNORE_RESULT, which maps any result to an already completed Completable, so the stream
 * finishes without reading the result.
 */
package app.common;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/** Shared stream functions. */
public final class CommonFunctions {
	/** A child screen's result that nothing reads: done. */
	public static final Function<Object, CompletableSource> IGNORE_RESULT = result -> Completable.complete();

	private CommonFunctions() {
	}
}
