/*
 * Shifts backend timestamps by a settable millisecond offset onto the device clock.
 */
package tripinfo;

/** The backend's times on the device's clock: they differ by offset (ms). */
public class TimeConverter {
	public long offset;

	public long convert(long backendTime) {
		// Non-positive values mark a missing time and come back unchanged. With offset 2000, a
		// time of 1000 gives 3000, and 0 stays 0.
		return backendTime <= 0 ? backendTime : backendTime + offset;
	}
}
