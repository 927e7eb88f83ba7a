/*
 * Immutable pair of the waybill's series and number strings, stored as given.
 */
package app.model;

/** The waybill of the passenger's trip: its series and number. */
public class WaybillInfo {
	public final String series;
	public final String number;

	public WaybillInfo(String series, String number) {
		this.series = series;
		this.number = number;
	}
}
