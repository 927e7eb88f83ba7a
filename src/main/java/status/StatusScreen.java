/*
 * screenId is a mutable static shared by every user of the class.
 */
package status;

/**
 * The order status screen; only its screen id is used here.
 */
public class StatusScreen {
	public static int screenId;
}
