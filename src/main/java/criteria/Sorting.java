/*
 * Defines a UiEvent typed by Sorting.Order; the constructor passes the type and payload to UiEvent
 * unchanged.
 */
package criteria;

import events.UiEvent;

/**
 * A screen message of type Order with a payload, built by routes.BiFunctionDispatcher; its screen is
 * not in the build yet, so its types are not listed here.
 */
public class Sorting extends UiEvent<Sorting.Order> {
	public Sorting(Order type, Object payload) {
		super(type, payload);
	}

	public enum Order {
	}
}
