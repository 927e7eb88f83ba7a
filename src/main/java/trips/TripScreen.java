/*
 * Carries one static step number that all code shares.
 */
package trips;

/**
 * The trip screen; only its step number is used here.
 */
public class TripScreen {
	/**
	 * Static and mutable, so every reader sees the last value written. It starts at 0.
	 */
	public static int STEP;
}
