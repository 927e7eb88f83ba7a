/*
 * Static factory that wraps any selection object in a new OrderRequest without checking it.
 */
package app.util;

import app.model.OrderRequest;

/** Builds the order requests. */
public final class RequestBuilder {
	private RequestBuilder() {
	}

	public static OrderRequest build(Object selection) {
		return new OrderRequest(selection);
	}
}
