/*
 * Immutable time-zone answer; timeZoneId is null when the answer has none, and offset is the raw
 * offset plus the daylight offset.
 */
package model;

/**
 * A time zone answer: the zone id and its offset from UTC in seconds at the asked time.
 */
public class TimeZoneResponse {
	public final String timeZoneId;
	public final long offset;

	public TimeZoneResponse(String timeZoneId, long offset) {
		this.timeZoneId = timeZoneId;
		this.offset = offset;
	}

	@Override
	public String toString() {
		return "TimeZoneResponse{" + timeZoneId + ", " + offset + "}";
	}
}
