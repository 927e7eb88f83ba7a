/*
 * Mutable pair; comment starts null until it is assigned after construction.
 */
package app.requests;

/** A request that carries a chosen reason and the passenger's comment. */
public class ReasonRequest {
	public Object reason;
	public Object comment;

	public ReasonRequest(Object reason) {
		this.reason = reason;
	}
}
