/*
 * A single static, mutable screen id, shared by all code that reads it.
 */
package estimate;

/**
 * The estimate screen; only its screen id is used here.
 */
public class EstimateScreen {
	public static int screenId;
}
