/*
 * Immutable stage-and-time pair; timestamp is a boxed Long and may be null.
 */
package app.protocol;

import domain.OrderStatus;

/** When an order reached a stage. */
public class StageRecord {
	public final OrderStatus status;
	public final Long timestamp;

	public StageRecord(OrderStatus status, Long timestamp) {
		this.status = status;
		this.timestamp = timestamp;
	}
}
