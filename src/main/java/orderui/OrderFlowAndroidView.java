package orderui;

import actions.OrderAction;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.mvp.Event;
import app.presenters.ScreenView;

import collections.ValuePair;

import com.multibrains.taxi.passenger.traevaldivia.R;

import items.ItemRef;

import java.util.Map;
import java.util.function.Consumer;

import orderscreen.OrderScreen;

/** The order options page's Android view: one button per service class (a tap selects it) and confirm. */
public class OrderFlowAndroidView extends LinearLayout implements ScreenView<Map<Object, Object>> {
	public final LinearLayout classes;
	public final Button confirm;
	public Consumer<Event> sink;

	public OrderFlowAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		classes = new LinearLayout(context);
		classes.setOrientation(VERTICAL);
		confirm = new Button(context);
		confirm.setText(R.string.order_confirm);
		confirm.setOnClickListener(v -> send(new OrderAction(OrderAction.Type.CONFIRM)));
		addView(classes);
		addView(confirm);
	}

	@Override
	public void render(Map<Object, Object> shown) {
		Object info = shown.get(OrderScreen.Command.SHOW_SERVICE_CLASSES);
		classes.removeAllViews();
		if (!(info instanceof OrderScreen.ServiceClassesInfo)) {
			return;
		}
		OrderScreen.ServiceClassesInfo serviceClasses = (OrderScreen.ServiceClassesInfo) info;
		for (int i = 0; i < serviceClasses.serviceClasses.size(); i++) {
			ItemRef ref = (ItemRef) ((ValuePair<?, ?>) serviceClasses.serviceClasses.get(i)).first;
			Button row = new Button(getContext());
			row.setText(ref.equals(serviceClasses.selected) ? "\u2713 " + ref.first : ref.first);
			int position = i;
			row.setOnClickListener(v -> send(new OrderAction(OrderAction.Type.SELECT_SERVICE_CLASS, position)));
			classes.addView(row);
		}
	}

	public void send(Event event) {
		if (sink != null) {
			sink.accept(event);
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
