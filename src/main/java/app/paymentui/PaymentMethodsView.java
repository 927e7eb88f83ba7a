/*
 * Builds a vertical list of buttons from the manager's methods, once at construction and again on
 * each refresh call. The manager is read only at those times, so later changes show only after
 * refresh. A tap hands the tapped method to the listener; the view never changes the selection
 * itself.
 */
package app.paymentui;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.payments.PaymentMethods;

/** The payment-method chooser: a button per method; a tap tells the listener. */
public class PaymentMethodsView extends LinearLayout {
	public final PaymentMethods.Manager manager;
	public final PaymentMethods.Listener listener;

	public PaymentMethodsView(Context context, PaymentMethods.Manager manager, PaymentMethods.Listener listener) {
		super(context);
		this.manager = manager;
		this.listener = listener;
		setOrientation(VERTICAL);
		refresh();
	}

	/** Rebuilds the buttons from the manager's methods. */
	public void refresh() {
		removeAllViews();
		Object selected = manager.selected();
		for (Object method : manager.methods()) {
			Button button = new Button(getContext());
			// Each label is the method's toString, and "null" for a null method.
			button.setText(String.valueOf(method));
			// Selection is matched by equals against the manager's selected method, so a null
			// selected marks no button.
			button.setSelected(method.equals(selected));
			button.setOnClickListener(v -> listener.onSelected(method));
			addView(button);
		}
	}
}
