/*
 * Two send timings; Metrics.timing starts at BATCHED until setTiming changes it.
 */
package app.metrics;

/** When an analytics event is sent. */
public enum Timing {
	INSTANTLY,
	BATCHED
}
