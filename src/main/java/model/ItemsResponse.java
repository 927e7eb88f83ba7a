/*
 * Generic base holding a list answer; subclasses fix the element type.
 */
package model;

import java.util.List;

/**
 * A list answer; items is null when the answer had none.
 */
public class ItemsResponse<T> {
	public final List<T> items;

	public ItemsResponse(List<T> items) {
		this.items = items;
	}
}
