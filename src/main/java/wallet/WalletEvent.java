package wallet;

import domain.OrderStatus;
import entity.Event;
import model.DeviceId;

/**
 * An order as the app knows it; two snapshots of the same order are equal.
 */
public class WalletEvent extends Event {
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
}
