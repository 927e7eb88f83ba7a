/*
 * Mutable wallet list. setItems replaces the content in place, so holders of the items list see
 * the new wallets.
 */
package app.wallets;

import java.util.ArrayList;
import java.util.List;

/** The wallets the order is paid from (set when the wallet check finds enough funds). */
public class PaymentSelector {
	public final List<Object> items = new ArrayList<>();

	public void setItems(List<?> items) {
		this.items.clear();
		this.items.addAll(items);
	}
}
