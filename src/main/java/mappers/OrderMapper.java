/*
 * toItem only pairs the order with the formatter in an Item; nothing is formatted here, and the
 * formatter travels with the row.
 */
package mappers;

import domain.Order;

import screen.MoneyFormatter;

/** Turns an order into the row of a list of orders. */
public final class OrderMapper {
	private OrderMapper() {
	}

	/**
	 * Each call builds a new Item; null arguments are stored as given.
	 */
	public static Item toItem(Order order, MoneyFormatter formatter) {
		return new Item(order, formatter);
	}

	/** One order's row; its amounts are shown with the screen's formatter. */
	public static class Item {
		public final Order order;
		public final MoneyFormatter formatter;

		public Item(Order order, MoneyFormatter formatter) {
			this.order = order;
			this.formatter = formatter;
		}
	}
}
