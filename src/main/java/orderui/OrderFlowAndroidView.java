/*
 * Vertical Android layout for the order options page. Each render receives the map of the latest
 * command payloads, reads each entry by its key, checks its type and updates the matching control.
 * Entries that are missing or of another type leave their control as it was, except the class
 * list, which is rebuilt every time. Every button emits an OrderAction through the inherited event
 * mechanism, the class buttons carry their list position, and pointCount links render to the
 * destination tap.
 */
package orderui;

import actions.OrderAction;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.mvp.Event;
import app.presenters.EventLayout;
import app.values.ItemValue;
import app.viewstate.PaymentScreenState;

import collections.ValuePair;

import com.multibrains.taxi.passenger.traevaldivia.R;

import items.ItemRef;

import java.util.Map;
import java.util.function.Supplier;

import messages.RouteQuote;

import model.PaymentMethod;

import orderscreen.OrderScreen;

import payment.PaymentMethodsAndroidView;
import payment.PaymentType;

/**
 * The order options page's Android view: the pickup, the destination and "add stop" (each opens
 * its point on the map), one button per service class with its quoted price, fee and ETA (a tap
 * selects it), the payment method and confirm.
 */
public class OrderFlowAndroidView extends EventLayout<Map<Object, Object>> {
	public final Button pickup;
	public final Button destination;
	public final Button addStop;
	public final LinearLayout classes;
	public final Button payment;
	/** The wallet option as the profile offers it: its title, gone when hidden. */
	public final android.widget.TextView wallet;
	public final Button extras;
	public final Button details;
	public final Button confirm;
	/** The points shown last (the destination field adds the first one after the pickup). */
	public int pointCount;

	/**
	 * The order of the add calls is the on-screen order: pickup, destination, add stop, class
	 * list, payment, wallet, extras, details, confirm.
	 */
	public OrderFlowAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		pickup = button(context, R.string.order_pickup, () -> new OrderAction(OrderAction.Type.EDIT_PICKUP));
		// The lambda reads pointCount at tap time. With one point the tap adds the first stop
		// after the pickup; with two or more it edits the destination.
		destination = button(context, R.string.order_destination,
				() -> new OrderAction(pointCount < 2 ? OrderAction.Type.ADD_STOP : OrderAction.Type.EDIT_DESTINATION));
		addStop = button(context, R.string.order_add_stop, () -> new OrderAction(OrderAction.Type.ADD_STOP));
		// Hidden until a waypoints payload allows a stop.
		addStop.setVisibility(GONE);
		classes = new LinearLayout(context);
		classes.setOrientation(VERTICAL);
		addView(classes);
		payment = button(context, R.string.order_payment, () -> new OrderAction(OrderAction.Type.CHOOSE_PAYMENT_METHOD));
		wallet = new android.widget.TextView(context);
		// Hidden until a wallet payload arrives.
		wallet.setVisibility(GONE);
		addView(wallet);
		extras = button(context, R.string.order_extras, () -> new OrderAction(OrderAction.Type.CHOOSE_EXTRAS));
		details = button(context, R.string.order_details, () -> new OrderAction(OrderAction.Type.EDIT_DETAILS));
		confirm = button(context, R.string.order_confirm, () -> new OrderAction(OrderAction.Type.CONFIRM));
	}

	/**
	 * Resolves the string resource, builds the button through the inherited overload and adds it
	 * to this layout. The class buttons skip this helper and go into classes instead.
	 */
	private Button button(Context context, int text, Supplier<Event> event) {
		Button button = button(context.getString(text), event);
		addView(button);
		return button;
	}

	@Override
	public void render(Map<Object, Object> shown) {
		Object points = shown.get(OrderScreen.Command.SHOW_WAYPOINTS);
		// A missing or other-typed payload leaves the point fields and pointCount as they were
		// last rendered.
		if (points instanceof OrderScreen.WaypointsInfo) {
			OrderScreen.WaypointsInfo info = (OrderScreen.WaypointsInfo) points;
			pointCount = info.count;
			// Falls back to the plain label while the point has no message.
			pickup.setText(info.from != null && info.from.message != null ? info.from.message : getContext().getString(R.string.order_pickup));
			String to = info.to != null && info.to.message != null ? info.to.message : getContext().getString(R.string.order_destination);
			// The drop-offs before the last one are counted.
			destination.setText(info.count > 2 ? getContext().getString(R.string.order_more_stops, to, info.count - 2) : to);
			// Add stop appears only once a destination exists and the payload allows a stop.
			addStop.setVisibility(info.canAddStop && info.count >= 2 ? VISIBLE : GONE);
		}
		// The payment type the screen sends is the chosen method (other payloads leave the line as it is).
		Object paymentType = shown.get(PaymentScreenState.EventType.SHOW_PAYMENT_TYPE);
		if (paymentType instanceof PaymentScreenState.PaymentTypeInfo && ((PaymentScreenState.PaymentTypeInfo) paymentType).type instanceof PaymentMethod) {
			// The method's enum name is looked up in PaymentType. Every PaymentMethod shown here
			// needs a PaymentType constant of the same name, or valueOf throws.
			String method = getContext().getString(PaymentMethodsAndroidView.label(PaymentType.valueOf(((PaymentMethod) ((PaymentScreenState.PaymentTypeInfo) paymentType).type).name())));
			payment.setText(getContext().getString(R.string.order_payment_chosen, method));
		}
		Object walletShown = shown.get(OrderScreen.Command.SHOW_WALLET);
		if (walletShown instanceof util.Pair) {
			util.Pair<?, ?> titleAndHidden = (util.Pair<?, ?>) walletShown;
			// A null title falls back to the default wallet string.
			wallet.setText(getContext().getString(R.string.order_wallet, titleAndHidden.first != null ? titleAndHidden.first : getContext().getString(R.string.order_wallet_default)));
			// Only Boolean.TRUE hides the line; false or null shows it.
			wallet.setVisibility(Boolean.TRUE.equals(titleAndHidden.second) ? GONE : VISIBLE);
		}
		// The extras picked show ticked under the button's word.
		Object picked = shown.get(OrderScreen.Command.SHOW_EXTRAS);
		if (picked instanceof java.util.List) {
			StringBuilder text = new StringBuilder(getContext().getString(R.string.order_extras));
			// Each extra's ordinal indexes payment_options, so the array must follow
			// PaymentMethod's declaration order.
			for (Object extra : (java.util.List<?>) picked) text.append("\n\u2713 ").append(getResources().getStringArray(R.array.payment_options)[((model.PaymentMethod) extra).ordinal()]);
			extras.setText(text);
		}
		Object info = shown.get(OrderScreen.Command.SHOW_SERVICE_CLASSES);
		// Cleared before the type check, so without a classes payload the list stays empty and
		// Confirm is disabled.
		classes.removeAllViews();
		// An order goes with a service class: Confirm waits for one to be selected.
		confirm.setEnabled(info instanceof OrderScreen.ServiceClassesInfo && ((OrderScreen.ServiceClassesInfo) info).selected != null);
		if (!(info instanceof OrderScreen.ServiceClassesInfo)) {
			return;
		}
		OrderScreen.ServiceClassesInfo serviceClasses = (OrderScreen.ServiceClassesInfo) info;
		for (int i = 0; i < serviceClasses.serviceClasses.size(); i++) {
			// Each element must be a ValuePair whose first part is an ItemRef, or the cast fails.
			ItemRef ref = (ItemRef) ((ValuePair<?, ?>) serviceClasses.serviceClasses.get(i)).first;
			Object value = serviceClasses.values.get(ref);
			// The class's service id alone, while no quote is known.
			String text = ref.serviceId;
			if (value instanceof ItemValue && ((ItemValue<?>) value).value instanceof RouteQuote.ServiceClass) {
				RouteQuote.ServiceClass quoted = (RouteQuote.ServiceClass) ((ItemValue<?>) value).value;
				// A negative ETA shows the no-car text instead of minutes.
				String eta = quoted.etaMinutes < 0 ? getContext().getString(R.string.order_no_car) : getContext().getString(R.string.order_eta, quoted.etaMinutes);
				// Price and fee are divided by 100 for display, e.g. a price of 1250 prints as
				// 12.5.
				text = getContext().getString(R.string.order_quote, ref.serviceId, quoted.price / 100.0, quoted.currency, quoted.fee / 100.0, eta);
			}
			// The class's state on the route: unknown without a quote, else its label and detail (a class the chosen payment method can't pay).
			OrderScreen.ServiceClassState state = serviceClasses.states.get(ref);
			// An unknown availability wins over any label the state carries.
			if (state instanceof PaymentScreenState.ItemAvailability && ((PaymentScreenState.ItemAvailability) state).unknown) {
				text += getContext().getString(R.string.order_class_unknown);
			} else if (state != null && state.label != null) {
				text += "\n" + state.label + (state.detail != null ? " (" + state.detail + ")" : "");
			}
			// A final copy of the index for the lambda; it is the class's position in
			// serviceClasses.
			int position = i;
			// The selected class's text gets a check-mark prefix.
			classes.addView(button(ref.equals(serviceClasses.selected) ? "\u2713 " + text : text, () -> new OrderAction(OrderAction.Type.SERVICE_CLASS_CLICKED, position)));
		}
	}
}
