/*
 * Shows a text summary for one service class. bindData creates the DetailsView, onStart builds the
 * text with describe and dispatches it, and any event closes the screen. describe reads
 * routeModel's current quote and the given tariffs, so both must be ready before onStart.
 * DetailsView keeps the last command as its text and returns that text as its state.
 */
package app.checkout;

import app.data.Data;
import app.di.AppComponent;
import app.framework.Factory;
import app.mvp.Event;
import app.orders.PresentedScreen;
import app.presenters.BasePresenter;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.sync.RouteModel;

import catalog.TariffBase;

import events.UiEvent;

import items.ItemRef;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import messages.RouteQuote;

import model.PaymentMethod;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The details page of a service class (ServiceClassDetailsFactory; a re-tap of the selected class
 * on the options page opens it): the class's quote for the route (price, fee, ETA) and the
 * payment methods its tariffs take. "Close" goes back.
 */
public class ServiceClassDetailsPresenter extends PresentedScreen<ServiceClassDetailsPresenter.DetailsView> {
	public final ItemRef serviceClass;
	public final List<?> tariffs;
	public final RouteModel routeModel;

	public ServiceClassDetailsPresenter(Factory<ScreenState, ScreenAction> factory, ItemRef serviceClass, List<?> tariffs, RouteModel routeModel) {
		super(factory);
		this.serviceClass = serviceClass;
		this.tariffs = tariffs;
		this.routeModel = routeModel;
	}

	@Override
	public void bindData(Data data) {
		// The data object is cast to AppComponent, so any other Data type throws
		// ClassCastException.
		presenter = new DetailsView(((AppComponent) data).host.viewModelOwner());
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs after super.onStart. The text is built once per start, so a later quote change
		// is not shown until the screen starts again.
		dispatch(describe());
	}

	@Override
	public void handleEvent(Event event) {
		// Every event closes the page, whatever its type.
		close();
	}

	/** The class, its quote for the route and the payment methods of its tariffs, one per line. */
	public String describe() {
		StringBuilder text = new StringBuilder(serviceClass.serviceId);
		// Every quoted class with a matching id appends its line, so duplicate ids in the quote
		// repeat the price.
		for (RouteQuote.ServiceClass quoted : routeModel.quote.getValue()) {
			if (quoted.id.equals(serviceClass.serviceId)) {
				// Amounts are divided by 100 and shown with two decimals: a price of 1250 and a
				// fee of 99 give 12.50 and 0.99. The decimal separator follows the default locale.
				text.append(String.format(" \u00b7 %.2f %s + fee %.2f", quoted.price / 100.0, quoted.currency, quoted.fee / 100.0));
				// A negative etaMinutes leaves the ETA out, while zero is shown as 0 min.
				text.append(quoted.etaMinutes < 0 ? "" : " \u00b7 " + quoted.etaMinutes + " min");
			}
		}
		// The LinkedHashSet drops methods repeated across tariffs and keeps first-seen order; a
		// name such as CREDIT_CARD becomes credit card.
		Set<String> methods = new LinkedHashSet<>();
		for (Object tariff : tariffs) {
			for (PaymentMethod method : ((TariffBase) tariff).paymentMethods) {
				methods.add(method.name().toLowerCase().replace('_', ' '));
			}
		}
		if (!methods.isEmpty()) {
			text.append("\nPaid by: ").append(String.join(", ", new ArrayList<>(methods)));
		}
		return text.toString();
	}

	/** The page's view half: the text the screen sent and a close button. */
	public static class DetailsView extends BasePresenter<Object, Event, String> {
		public String text = "";

		public DetailsView(ViewModelOwner owner) {
			super(owner);
			owner.register(DetailsView.class, ctx -> new SimpleScreenView<String>(ctx).button("Close", () -> new UiEvent<>(Type.CLOSE, null)));
		}

		@Override
		public void onCommand(Object command) {
			// String.valueOf turns a null command into the text null rather than throwing.
			text = String.valueOf(command);
		}

		@Override
		public String createState() {
			return text;
		}

		public enum Type {
			CLOSE
		}
	}
}
