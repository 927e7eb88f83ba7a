/*
 * Holds one nullable timestamp; null means there is no estimate, so readers must check before
 * unboxing.
 */
package app.api;

/** The data of a drivers' ETA estimate: when the nearest driver is expected (null when unknown). */
public class EtaData {
	public final Long timestamp;

	public EtaData(Long timestamp) {
		this.timestamp = timestamp;
	}
}
