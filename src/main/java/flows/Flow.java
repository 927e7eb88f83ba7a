/*
 * Contract of a run of steps that can be started and cancelled.
 */
package flows;

/** A run of steps the user goes through (booking a ride). */
public interface Flow {
	void start();

	void cancel();
}
