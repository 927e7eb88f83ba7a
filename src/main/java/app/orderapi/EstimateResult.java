/*
 * A ResponseHolder for estimates; it only passes its untyped body to the superclass.
 */
package app.orderapi;

import app.orderevents.ResponseHolder;

/** The backend's estimate for the ride (its body an app.protocol.EtaResponse). */
public class EstimateResult extends ResponseHolder {
	public EstimateResult(Object body) {
		super(body);
	}
}
