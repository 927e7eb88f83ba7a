/*
 * Immutable wrapper of an untyped selection whose orders are being requested.
 */
package app.model;

/** A request for the orders of a selection (the delivery order's items). */
public class OrderRequest {
	public final Object selection;

	public OrderRequest(Object selection) {
		this.selection = selection;
	}
}
