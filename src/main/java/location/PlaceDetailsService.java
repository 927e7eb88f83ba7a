/*
 * Loads one nearby place's details by sending a place-details request through the API client and
 * parsing the answer's result object into a NearbyPlaceData. If that request fails, the error goes
 * to a CaseDispatcher built with this service and the place. The dispatcher can reach the platform
 * loader through platformLoader().
 */
package location;

import api.ApiClient;
import api.GeoRequest;

import app.dispatch.CaseDispatcher;

import com.multibrains.core.log.Logger;

import io.reactivex.Single;

import java.util.Map;

import logging.LoggerFactory;

import model.GeoPoint;
import model.NearbyPlace;

import org.json.JSONException;
import org.json.JSONObject;

import platform.PlacesLoader;

import protocol.NearbyPlaceData;

/**
 * The details of a nearby place from the places web service, and when that fails from the
 * platform's places loader (CaseDispatcher kind 8).
 */
public class PlaceDetailsService {
	/**
	 * Built with no suffix, so the logger's name is this class's simple name.
	 */
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(PlaceDetailsService.class, null);
	public final ApiClient<?> client;
	public final PlacesLoader platformLoader;

	public PlaceDetailsService(ApiClient<?> client, PlacesLoader platformLoader) {
		this.client = client;
		this.platformLoader = platformLoader;
	}

	public PlacesLoader platformLoader() {
		return platformLoader;
	}

	@SuppressWarnings("unchecked")
	public Single<NearbyPlaceData> loadDetails(NearbyPlace place) {
		return client.execute(new GeoRequest<NearbyPlaceData>() {
			@Override
			public String path() {
				return "/place/details/json";
			}

			@Override
			public void params(Map<String, String> params) {
				// The place id is the only query parameter; path() picks the details endpoint.
				params.put("place_id", place.id);
			}

			@Override
			public NearbyPlaceData parse(JSONObject json) throws JSONException {
				// getJSONObject, getString and getDouble throw JSONException when their key is
				// missing, so a missing result, name or coordinate makes parse throw. A missing
				// formatted_address only yields a null address.
				JSONObject result = json.getJSONObject("result");
				return new NearbyPlaceData(place.id, result.getString("name"), result.optString("formatted_address", null),
						new GeoPoint(result.getDouble("lat"), result.getDouble("lng")));
			}
		}).onErrorResumeNext(new CaseDispatcher(this, place));
	}
}
