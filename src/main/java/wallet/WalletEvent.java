package wallet;

import domain.OrderStatus;
import entity.Event;
import model.DeviceId;

/**
 * An order as the app knows it; two snapshots of the same order are equal.
 */
public class WalletEvent extends Event implements app.items.OrderItem, app.wallet.WalletState {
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

	// The payment screen's reads (app.checkout.CardPaymentPresenter).
	/** The order's screen key (the payment screen's mode). */
	public final app.model.ItemKey mode = new app.model.ItemKey("order");
	/** The last payment error; null when none. */
	public domain.PaymentErrorEvent paymentError;
	/** The final cost (null while the trip runs), the estimate, the amount still due. */
	public model.Money finalCost;
	public model.Money estimatedCost;
	public model.Money dueAmount;
	/** How the driver may be paid. */
	public java.util.List<model.PaymentMethod> paymentMethods = new java.util.ArrayList<>();
	/** The order's emergency contact number (null for none). */
	public String contactInfo;
	/** The payment gateways a card for this order may use (empty: any). */
	public java.util.List<DeviceId> paymentGatewayIds = new java.util.ArrayList<>();
	/** The bank page of a card payment waiting for 3-D Secure; null for none. */
	public String threeDsUrl;

	/** Takes the payment state of a newer snapshot of this order. */
	public void update(WalletEvent fresh) {
		if (fresh != this) {
			paymentError = fresh.paymentError;
			finalCost = fresh.finalCost;
			estimatedCost = fresh.estimatedCost;
			dueAmount = fresh.dueAmount;
			paymentMethods = fresh.paymentMethods;
			threeDsUrl = fresh.threeDsUrl;
		}
	}

	public app.model.ItemKey mode() {
		return mode;
	}

	public domain.PaymentErrorEvent paymentError() {
		return paymentError;
	}

	public java.util.List<DeviceId> orderIds() {
		return java.util.Collections.singletonList(id);
	}

	public model.Money finalCost() {
		return finalCost;
	}

	public model.Money estimatedCost() {
		return estimatedCost;
	}

	public model.Money dueAmount() {
		return dueAmount != null ? dueAmount : finalCost;
	}

	public OrderStatus status() {
		return status;
	}

	public java.util.List<model.PaymentMethod> paymentMethods() {
		return paymentMethods;
	}

	public String contactInfo() {
		return contactInfo;
	}

	/** The coupon chosen for the trip (app.billing.CouponSelector) and the trip's promotion. */
	public DeviceId selectedCouponId;
	public app.model.Promo promo;

	@Override
	public DeviceId getSelectedId() {
		return selectedCouponId;
	}

	@Override
	public app.model.Promo getPromo() {
		return promo;
	}
}
