/*
 * Builds a time-zone request for a point and a moment, and returns the zone id with its total
 * offset.
 */
package model;

import api.GeoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks for the time zone at a point and a time (ms since the epoch).
 */
public class TimeZoneRequest extends GeoRequest<TimeZoneResponse> {
	public final ProfileKey point;
	public final long timestamp;

	public TimeZoneRequest(ProfileKey point, long timestamp) {
		this.point = point;
		this.timestamp = timestamp;
	}

	@Override
	public String path() {
		return "/timezone/json";
	}

	@Override
	public void params(Map<String, String> params) {
		params.put("location", point.toString());
		// The timestamp is in ms but is sent in seconds, e.g. 5000 becomes 5.
		params.put("timestamp", Long.toString(timestamp / 1000L));
	}

	@Override
	public TimeZoneResponse parse(JSONObject json) {
		// The offset adds rawOffset and dstOffset, and optLong gives 0 for a missing one, e.g.
		// 3600 plus a missing dstOffset gives 3600.
		return new TimeZoneResponse(json.optString("timeZoneId", null), json.optLong("rawOffset") + json.optLong("dstOffset"));
	}
}
