/*
 * A non-null fallback turns the failure into a success; with a null fallback, the original error
 * passes on.
 */
package connection;

import io.reactivex.Single;

/**
 * Runs requests; a failed one is answered by its error handler's value.
 */
public class RequestExecutor {
	public Single<Object> handleError(Object fallback, Throwable error) {
		return fallback != null ? Single.just(fallback) : Single.error(error);
	}
}
