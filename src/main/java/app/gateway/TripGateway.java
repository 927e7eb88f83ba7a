/*
 * Pairs a trip API, fixed at construction, with client and user info that can be set afterwards.
 */
package app.gateway;

import app.api.TripApi;

/** The backend's trip API with what the requests tell about the client and the user. */
public class TripGateway {
	public final TripApi api;
	public Object clientInfo;
	public Object userInfo;

	public TripGateway(TripApi api) {
		this.api = api;
	}
}
