/*
 * Gives OrderStatus stages the names the trip list uses. ASSIGNED is ACCEPTED under another name,
 * and ordinal lets a row switch on the stage.
 */
package domain;

/**
 * A trip's status as the trip list reads it; domain.OrderStatus is the one kind. The constants are
 * the stages the list rows tell apart.
 */
public interface TripStatus {
	OrderStatus ASSIGNED = OrderStatus.ACCEPTED;
	OrderStatus PAYMENT = OrderStatus.PAYMENT;
	OrderStatus FINISHED_PAID = OrderStatus.FINISHED_PAID;
	OrderStatus FINISHED_UNPAID = OrderStatus.FINISHED_UNPAID;

	int ordinal();
}
