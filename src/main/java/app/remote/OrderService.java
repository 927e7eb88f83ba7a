/*
 * Lookup contract that returns an untyped Maybe, so callers cast whatever it emits.
 */
package app.remote;

import app.model.OrderRequest;

import io.reactivex.Maybe;

/** The backend's orders as the home screen asks them: find what a request names. */
public interface OrderService {
	Maybe<Object> find(OrderRequest request);
}
