/*
 * Builds the route screen's Android view in code and registers it with a ViewModelOwner under
 * RouteFieldsView. Focus changes and button taps become events for whichever sink setEventSink
 * installs. render redraws every widget from a RouteFieldsView.State. Events fired before a sink
 * is set go to a consumer that does nothing.
 */
package presenter.route;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.events.RouteViewEvent;
import app.mvp.Event;
import app.presenters.ScreenView;

import events.UiEvent;

import java.util.function.Consumer;

/**
 * The Android views of the route screen: the pickup and destination fields, "on the map" and
 * "done".
 */
public final class RouteViews {
	private RouteViews() {
	}

	public static void register(ui.ViewModelOwner owner) {
		// The constructor reference builds the view from a Context whenever the owner needs one.
		owner.register(RouteFieldsView.class, RouteFieldsAndroidView::new);
	}

	public static class RouteFieldsAndroidView extends LinearLayout implements ScreenView<RouteFieldsView.State> {
		public final EditText pickup;
		public final EditText destination;
		public final Button onMap;
		public final Button done;
		public final TextView availability;
		/**
		 * Does nothing until setEventSink is called, so events fired before then are dropped.
		 */
		public Consumer<Event> sink = e -> {
		};

		public RouteFieldsAndroidView(Context context) {
			super(context);
			setOrientation(VERTICAL);
			// The fields are added first, so they sit above the availability text and the buttons
			// in the vertical layout.
			pickup = field(context, com.multibrains.taxi.passenger.traevaldivia.R.string.Route_Pickup_Hint, RouteViewEvent.Type.PICKUP_FOCUS_CHANGED);
			destination = field(context, com.multibrains.taxi.passenger.traevaldivia.R.string.Route_Destination_Hint, RouteViewEvent.Type.DESTINATION_FOCUS_CHANGED);
			availability = new TextView(context);
			addView(availability);
			onMap = new Button(context);
			onMap.setText(com.multibrains.taxi.passenger.traevaldivia.R.string.Route_OnMap);
			onMap.setOnClickListener(v -> sink.accept(new UiEvent<>(RouteFieldsView.Command.PICK_ON_MAP)));
			addView(onMap);
			done = new Button(context);
			done.setText(com.multibrains.taxi.passenger.traevaldivia.R.string.Route_Done);
			done.setOnClickListener(v -> sink.accept(new UiEvent<>(RouteFieldsView.Command.DONE)));
			addView(done);
		}

		private EditText field(Context context, int hint, RouteViewEvent.Type focus) {
			EditText text = new EditText(context);
			text.setHint(hint);
			// Both gaining and losing focus are reported, with hasFocus as the payload.
			text.setOnFocusChangeListener((v, hasFocus) -> sink.accept(new RouteViewEvent(focus, hasFocus)));
			addView(text);
			return text;
		}

		@Override
		public void render(RouteFieldsView.State state) {
			// A missing point, or a point without a message, shows an empty field.
			pickup.setText(state.pickup != null && state.pickup.message != null ? state.pickup.message : "");
			destination.setText(state.destination != null && state.destination.message != null ? state.destination.message : "");
			// The notice shows only when a pickup is set and the service is unavailable. For
			// example, with no pickup it stays hidden whatever available says.
			availability.setVisibility(state.pickup != null && !state.available ? View.VISIBLE : View.GONE);
			availability.setText(com.multibrains.taxi.passenger.traevaldivia.R.string.Route_NotAvailable);
			// Done is enabled only while the toolbar action is shown.
			done.setEnabled(state.toolbarAction);
		}

		@Override
		public void setEventSink(Consumer<Event> sink) {
			this.sink = sink;
		}
	}
}
