/*
 * Holds one location fix; only the coordinates are fixed, while time, elapsed, accuracy, bearing,
 * speed and provider are set after construction.
 */
package model;

/**
 * A location fix: a point with its wall time, the elapsed-realtime stamp of the fix and its quality.
 */
public class Query {
	public final double latitude;
	public final double longitude;
	public long time;
	public long elapsed;
	public float accuracy;
	public float bearing;
	public float speed;
	public ProviderInfo provider;

	public Query(double latitude, double longitude, Long time) {
		this.latitude = latitude;
		this.longitude = longitude;
		// A null time is stored as 0 because the field is a primitive long.
		this.time = time != null ? time : 0L;
	}

	@Override
	public String toString() {
		return "Query{" + latitude + "," + longitude + " time=" + time + " elapsed=" + elapsed + " accuracy=" + accuracy + " provider=" + provider + "}";
	}
}
