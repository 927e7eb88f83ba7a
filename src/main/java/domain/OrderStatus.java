package domain;

/**
 * The stages of an order, in the order they are reached.
 */
public enum OrderStatus {
	SEARCH,
	ACCEPTED,
	ARRIVED,
	STARTED,
	PAYMENT,
	FINISHED_PAID,
	FINISHED_UNPAID,
	CANCELLED
}
