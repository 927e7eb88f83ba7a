/*
 * Shows the order details' route stops as labelled markers, shown or hidden by its field's
 * visibility; clear() and addMarker() pass straight through to the base map view.
 */
package app.trip2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import dc.MapStyle;
import dc.MapUpdate;

import field.Field;

import java.util.function.Consumer;

/** The order details' map (the stand-in map view): the route's stops as markers. */
public class RouteMapView extends maps.StandInMapView implements MapStyle, MapUpdate {
	public RouteMapView(Context context) {
		super(context);
		// Full width with a fixed height of 400, which LayoutParams reads as pixels.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
	}

	@Override
	public void show(Field field) {
		setVisibility(field.visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void listen(Consumer<Object> input) {
	}

	@Override
	public void clear() {
		clearMarkers();
	}

	@Override
	public void addMarker(String id, double latitude, double longitude, String label) {
		setMarker(id, latitude, longitude, label);
	}
}
