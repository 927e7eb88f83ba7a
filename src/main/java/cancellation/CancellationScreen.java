/*
 * screenId is a mutable static int that stays zero until something assigns it.
 */
package cancellation;

/**
 * The order cancellation screen; only its screen id is used here.
 */
public class CancellationScreen {
	public static int screenId;
}
