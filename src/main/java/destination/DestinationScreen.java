/*
 * A single static, mutable id for the whole process, which is 0 until it is assigned.
 */
package destination;

/**
 * The destination screen; only its screen id is used here.
 */
public class DestinationScreen {
	public static int screenId;
}
