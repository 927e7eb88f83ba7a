/*
 * Subclasses OrderFlowPresenter so the presenter also keeps the FlowHost it was built with. The
 * factory and route model are passed on to the parent.
 */
package orderhost;

import app.checkout.OrderFlowPresenter;
import app.framework.Factory;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.sync.RouteModel;

import navigation.FlowHost;

/**
 * The booking flow's host of the options step: the options page as a step that hands control
 * back to its flow when the order can go on.
 */
public class OrderHostScreen {
	public static class OrderFlow extends OrderFlowPresenter {
		/**
		 * The flow this step belongs to, fixed at construction.
		 */
		public final FlowHost host;

		public OrderFlow(Factory<ScreenState, ScreenAction> factory, RouteModel routeModel, FlowHost host) {
			super(factory, routeModel);
			this.host = host;
		}
	}
}
