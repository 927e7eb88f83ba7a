/*
 * Booking flow that holds an optional refresher, plus the order options step, which keeps its
 * owning flow and the row it is editing.
 */
package flow;

import app.framework.Factory;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.sync.RouteModel;

import list.ListItem;

import navigation.FlowHost;

import orderhost.OrderHostScreen;

/** The booking flow as its steps see it: a step asks it to show itself again (refresher). */
public class OrderFlow {
	/** Shows the current step again; nothing sets it yet (the options page's steps have no refresh). */
	public Refresher refresher;

	/**
	 * refresher may be null, so callers must check it before calling refresh.
	 */
	public interface Refresher {
		void refresh();
	}

	/** The order-options step of the flow: the row it has opened for editing (captured) and its flow (owner). */
	public static class StepPresenter extends OrderHostScreen.OrderFlow {
		public final OrderFlow owner;
		/**
		 * Starts null and stays null until some code assigns the row being edited.
		 */
		public ListItem captured;

		public StepPresenter(Factory<ScreenState, ScreenAction> factory, RouteModel routeModel, FlowHost host, OrderFlow owner) {
			super(factory, routeModel, host);
			// The owner is fixed at construction, so a step always belongs to the same flow.
			this.owner = owner;
		}
	}
}
