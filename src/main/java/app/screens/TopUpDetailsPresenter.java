/*
 * Shows one line of text built from the TopUpDetails held in result, plus a Close button. The
 * button sends a CouponEvent BACK, which handleEvent answers by closing the screen, as it does
 * every event.
 */
package app.screens;

import app.data.Data;
import app.di.AppComponent;
import app.framework.Factory;
import app.model.TopUpDetails;
import app.mvp.Event;
import app.orders.PresentedScreen;
import app.presenters.BasePresenter;
import app.state.ScreenAction;
import app.state.ScreenState;

import events.CouponEvent;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/** The top-up details (DetailRequest kind 9): what a voucher put into which wallet; Close ends it. */
public class TopUpDetailsPresenter extends PresentedScreen<TopUpDetailsPresenter.DetailsView> {

	public TopUpDetailsPresenter(Factory<ScreenState, ScreenAction> factory) {
		super(factory);
	}

	@Override
	public void bindData(Data data) {
		// result must already hold TopUpDetails or null when data is bound; any other type fails
		// the cast, and null makes the view state an empty string.
		presenter = new DetailsView(((AppComponent) data).host.viewModelOwner(), (TopUpDetails) result);
	}

	@Override
	public void handleEvent(Event event) {
		// Any event closes the screen, whatever its type.
		close();
	}

	public static class DetailsView extends BasePresenter<Object, CouponEvent, String> {
		public final TopUpDetails details;

		public DetailsView(ViewModelOwner owner, TopUpDetails details) {
			super(owner);
			this.details = details;
			// The single button's CouponEvent BACK is the event that handleEvent turns into close.
			owner.register(DetailsView.class, ctx -> new SimpleScreenView<String>(ctx)
					.button("Close", () -> new CouponEvent(CouponEvent.Type.BACK, null)));
		}

		@Override
		public void onCommand(Object command) {
		}

		@Override
		public String createState() {
			// With amount 10 and wallet "Main", the state is "Topped up 10 into Main".
			return details == null ? "" : "Topped up " + details.amount + " into " + details.wallet;
		}
	}
}
