/*
 * Builds the place picking view in code: the address line, OK and Cancel buttons, and a map that
 * fills the remaining height. Clicks become screen events sent to the sink set by the presenter.
 * The flag chooses between map selection events and waypoint events. render copies the presenter's
 * State into the address text and the confirm button's enabled flag.
 */
package waypointview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

import app.mvp.Event;
import app.passenger.PassengerScreen;
import app.menu.SideMenuView;
import app.presenters.ScreenView;

import maps.StandInMapView;

import messages.WaypointMessage;

/**
 * The Android view of a place picking screen: the map (drag it to place the point), the point's
 * address line, confirm and cancel. The map selection screen's view also reports its map's setup.
 */
public class WaypointAndroidView extends LinearLayout implements ScreenView<WaypointView.State>, PassengerScreen {
	public final boolean mapSelect;
	public final StandInMapView mapView;
	public final TextView address;
	public final Button confirm;
	public final Button cancel;
	public Consumer<Event> sink;

	public WaypointAndroidView(Context context, boolean mapSelect) {
		super(context);
		this.mapSelect = mapSelect;
		setOrientation(VERTICAL);
		address = new TextView(context);
		confirm = new Button(context);
		cancel = new Button(context);
		confirm.setText(android.R.string.ok);
		cancel.setText(android.R.string.cancel);
		mapView = new StandInMapView(context);
		addView(address);
		addView(confirm);
		addView(cancel);
		// Height 0 with weight 1 lets the map take all space left below the buttons.
		addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		confirm.setOnClickListener(v -> send(1));
		cancel.setOnClickListener(v -> send(0));
	}

	/** Sends the screen's event of the ordinal (0 cancel, 1 confirm, 2 map ready). */
	public void send(int ordinal) {
		if (sink == null) {
			return;
		}
		// The ordinal indexes the event type enum directly, so each enum's constants must start in
		// the order cancel, confirm, map ready. Only the map selection event gets a MapSetup, and
		// only for ordinal 2.
		Event event = mapSelect
				? new app.events.MapSelectViewEvent(app.events.MapSelectViewEvent.Type.values()[ordinal],
						ordinal == 2 ? new app.map.MapController.MapSetup(mapView) : null)
				: new events.WaypointEvent(events.WaypointEvent.Type.values()[ordinal], null);
		sink.accept(event);
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
		// Map ready is sent once the sink exists; events before that are dropped by the null check
		// in send.
		if (mapSelect) {
			send(2);
		}
	}

	@Override
	public void render(WaypointView.State state) {
		waypoints.Waypoint point = state.currentItem;
		// The line is the address if known, else the coordinates, for example "52.5, 13.4", else
		// empty.
		String line = point == null ? "" : point.message != null ? point.message
				: point.location != null ? point.location.latitude + ", " + point.location.longitude : "";
		// While the point is WORKING, an ellipsis follows the line to show that a lookup is
		// running.
		address.setText(state.pointState == WaypointMessage.PointState.WORKING ? line + " …" : line);
		// An unknown availability (null) does not block confirm; only an explicit false does.
		confirm.setEnabled(state.confirmEnabled && (state.available == null || state.available));
	}

	@Override
	public SideMenuView getSideMenuView() {
		return null;
	}

	@Override
	public StandInMapView getMapView() {
		return mapView;
	}
}
