/*
 * Immutable pair of RxJava consumers, one for the result object and one for the error.
 */
package base;

import io.reactivex.functions.Consumer;

/** Where a request's result and failure go. */
public class RequestCallbacks {
	public final Consumer<Object> onResult;
	public final Consumer<Throwable> onFailure;

	public RequestCallbacks(Consumer<Object> onResult, Consumer<Throwable> onFailure) {
		this.onResult = onResult;
		this.onFailure = onFailure;
	}
}
