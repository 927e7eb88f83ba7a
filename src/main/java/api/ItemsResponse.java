/*
 * Holds the list's entries; Item carries no data of its own.
 */
package api;

import java.util.List;

/**
 * A list answer of the backend.
 */
public class ItemsResponse {
	public List<Item> items;

	public ItemsResponse(List<Item> items) {
		this.items = items;
	}

	/** One entry of the list. */
	public static class Item {
	}
}
