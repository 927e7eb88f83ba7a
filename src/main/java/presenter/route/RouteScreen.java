package presenter.route;

import app.data.Data;
import app.framework.Factory;
import app.orders.PresentedScreen;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.sync.RouteModel;

/**
 * The route screen (pickup and destination of a RouteModel): the listener hears the route's
 * changes; routeResult tells the opener how it was left.
 */
public class RouteScreen extends PresentedScreen<app.screens.UserInfoScreen.FormView> {
	public final RouteModel route;
	public final Listener listener;
	public PresentedScreen.ExitMode routeResult = PresentedScreen.ExitMode.NONE;

	public RouteScreen(Factory<ScreenState, ScreenAction> factory, RouteModel route, Listener listener) {
		super(factory);
		this.route = route;
		this.listener = listener;
	}

	@Override
	public void bindData(Data data) {
		presenter = new app.screens.UserInfoScreen.FormView(((app.di.AppComponent) data).host.viewModelOwner());
	}

	/** Leaves the screen the given way. */
	public void exit(PresentedScreen.ExitMode mode) {
		routeResult = mode;
		close();
	}

	/** What the route screen reports back to its opener. */
	public interface Listener {
	}
}
