/*
 * Holds a list of Item exactly as passed in.
 */
package model;

import java.util.List;

/**
 * A list of items; items is null when the answer had none.
 */
public class ItemList {
	public final List<Item> items;

	public ItemList(List<Item> items) {
		this.items = items;
	}
}
