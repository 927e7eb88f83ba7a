/*
 * A trip that wraps an Items object whose only data is a long size, fixed at construction.
 */
package app.model;

/** A trip and the number of items it holds (LongKeyFunction.BY_SIZE orders by it). */
public class Trip {
	public final Items items;

	public Trip(long size) {
		this.items = new Items(size);
	}

	public static class Items {
		public final long size;

		public Items(long size) {
			this.size = size;
		}
	}
}
