/*
 * Holds one shared, mutable static step number, which is zero until something sets it.
 */
package ride;

/**
 * The ride flow; only its step number is used here.
 */
public class RideFlow {
	public static int STEP;
}
