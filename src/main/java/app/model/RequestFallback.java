/*
 * Immutable wrapper that points to the OrderRequest it stands in for.
 */
package app.model;

/** What a request stands for when the backend knows nothing for it. */
public class RequestFallback {
	public final OrderRequest request;

	public RequestFallback(OrderRequest request) {
		this.request = request;
	}
}
