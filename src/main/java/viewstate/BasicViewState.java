/*
 * Bundles a checkout view's reactive state: the chosen payment option and the route's waypoint
 * source, plus the DiffContext the view listens to for change signals. It is a plain holder; all
 * three are fixed at construction.
 */
package viewstate;

import entity.DataSource;

import reactive.PaymentOption;
import reactive.Property;

/** The state of a checkout view: the chosen payment option and the route's waypoints. */
public class BasicViewState {
	public final Property<PaymentOption> selectedPaymentMethod;
	public final DataSource<?> waypoints;
	public final DiffContext context;

	public BasicViewState(Property<PaymentOption> selectedPaymentMethod, DataSource<?> waypoints, DiffContext context) {
		this.selectedPaymentMethod = selectedPaymentMethod;
		this.waypoints = waypoints;
		this.context = context;
	}
}
