package wallet;

import domain.OrderStatus;
import entity.Event;
import model.DeviceId;

/**
 * An order as the app knows it; two snapshots of the same order are equal.
 */
public class WalletEvent extends Event implements app.items.OrderItem {
	public final DeviceId id;
	public final OrderStatus status;
	/** What the order event carries (a wallet's info for wallet events); null for none. */
	public Object payload;

	public WalletEvent(DeviceId id, OrderStatus status) {
		this.id = id;
		this.status = status;
	}

	public DeviceId getId() {
		return id;
	}

	public OrderStatus getStatus() {
		return status;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof WalletEvent && id != null && id.equals(((WalletEvent) o).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	/** The preorder time (epoch millis); 0 for an order for now. */
	public long scheduledTime;

	public boolean isFuture() {
		return scheduledTime > 0;
	}

	/** The preorder's date, as shown ("2024-05-01"). */
	public String getScheduledDate() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date(scheduledTime));
	}

	/** The preorder's time of day, as shown ("14:30"). */
	public String getScheduledTime() {
		return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(scheduledTime));
	}

	/** The order's total and the part of it already paid (null when nothing was). */
	public model.Money total;
	public model.Money processed;

	public model.Money getTotal() {
		return total;
	}

	public model.Money getProcessed() {
		return processed;
	}

	public DeviceId getDeviceId() {
		return id;
	}

	/** When the order was created (epoch millis; null when unknown). */
	public Long createdAt;
	/** Paid before the ride (the fare is held on a card). */
	public boolean prepaid;
	/** The order's place in the passenger's list (the backend's order). */
	public int position;
	/** The order's details (app.model.OrderDetails); null while not loaded. */
	public Object details = new app.model.OrderDetails(null);

	public Long getCreatedAt() {
		return createdAt;
	}

	public boolean isPrepaid() {
		return prepaid;
	}

	public int getPosition() {
		return position;
	}
}
