/*
 * Thin checkout view state. It passes the selected payment method, the waypoints data source and
 * the diff context straight to BasicViewState and adds no state of its own.
 */
package checkout;

import viewstate.BasicViewState;
import viewstate.DiffContext;

import reactive.PaymentOption;
import reactive.Property;

import entity.DataSource;

public class BasicCheckoutState extends BasicViewState {
    public BasicCheckoutState(Property<PaymentOption> selectedPaymentMethod,
                                 DataSource<?> waypoints,
                                 DiffContext context) {
        super(selectedPaymentMethod,  waypoints, context);
    }
}
