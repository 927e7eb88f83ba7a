/*
 * instanceCount grows with every construction across all instances; refreshCount grows with each
 * refresh of one instance.
 */
package map;

/** A map screen; refresh redraws it. */
public class MapScreen {
	public static int instanceCount;
	public int refreshCount;

	public MapScreen() {
		instanceCount++;
	}

	public void refresh() {
		refreshCount++;
	}
}
