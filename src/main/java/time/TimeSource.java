/*
 * Supplies the current time; SYSTEM reads System.currentTimeMillis on each call.
 */
package time;

/** The current time in milliseconds since the epoch. */
public interface TimeSource {
	TimeSource SYSTEM = System::currentTimeMillis;

	long now();
}
