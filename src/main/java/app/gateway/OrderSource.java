/*
 * Holds the gateway's trip API and a kind number. A null gateway leaves backend null instead of
 * failing.
 */
package app.gateway;

import app.api.TripApi;

/** Where an order's data is loaded from: the backend's trip API (kind 0). */
public class OrderSource {
	public final TripApi backend;
	public final int kind;

	public OrderSource(TripGateway gateway, int kind) {
		this.backend = gateway == null ? null : gateway.api;
		this.kind = kind;
	}
}
