/*
 * Names the two lifecycle moments that screens react to: resumed and paused.
 */
package app.lifecycle;

/** The Activity's lifecycle as the screens hear it. */
public enum LifecycleEvent {
	RESUMED,
	PAUSED
}
