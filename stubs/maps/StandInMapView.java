package maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Maps view (Google Maps can't be had here): a plain view that shows the
 * camera centre and the points (markers) around it on a flat projection, and reports moves of the
 * camera (a drag, or moveCamera) to its listener as the map's "camera idle" does.
 */
public class StandInMapView extends View {
	/** Told when the camera has come to rest at a new centre. */
	public interface CameraListener {
		/**
		 * Takes the centre and its cause directly, where the onCameraIdle of Google Maps takes no
		 * arguments and the cause comes from the camera-move-started listener.
		 */
		void onCameraIdle(double latitude, double longitude, boolean byUser);
	}

	/** A shown point. */
	public static class Marker {
		public final String id;
		public double latitude;
		public double longitude;
		public String label;

		public Marker(String id, double latitude, double longitude, String label) {
			this.id = id;
			this.latitude = latitude;
			this.longitude = longitude;
			this.label = label;
		}
	}

	public final Map<String, Marker> markers = new LinkedHashMap<>();
	public final List<CameraListener> listeners = new ArrayList<>();
	public double latitude;
	public double longitude;
	/** Degrees of latitude/longitude per pixel. */
	public double degreesPerPixel = 0.0001;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastX;
	private float lastY;

	public StandInMapView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(232, 236, 230));
		paint.setTextSize(28f);
	}

	public void addCameraListener(CameraListener listener) {
		listeners.add(listener);
	}

	public void removeCameraListener(CameraListener listener) {
		listeners.remove(listener);
	}

	/** Moves the camera to the point (from the program: not by the user). */
	public void moveCamera(double latitude, double longitude) {
		setCamera(latitude, longitude, false);
	}

	/** Moves the camera by a drag of dx, dy pixels, as the user does. */
	public void dragBy(float dx, float dy) {
		// A flat number of degrees per pixel on both axes, where Google Maps uses a Mercator
		// projection and zoom levels.
		setCamera(latitude + dy * degreesPerPixel, longitude - dx * degreesPerPixel, true);
	}

	public void setMarker(String id, double latitude, double longitude, String label) {
		markers.put(id, new Marker(id, latitude, longitude, label));
		invalidate();
	}

	public void removeMarker(String id) {
		markers.remove(id);
		invalidate();
	}

	public void clearMarkers() {
		markers.clear();
		invalidate();
	}

	private void setCamera(double latitude, double longitude, boolean byUser) {
		this.latitude = latitude;
		this.longitude = longitude;
		invalidate();
		for (CameraListener listener : new ArrayList<>(listeners)) {
			listener.onCameraIdle(latitude, longitude, byUser);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				return true;
			// The camera moves only when the finger lifts, where Google Maps follows the drag as
			// it goes.
			case MotionEvent.ACTION_UP:
				dragBy(event.getX() - lastX, event.getY() - lastY);
				return true;
			default:
				return true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		paint.setColor(Color.DKGRAY);
		canvas.drawLine(cx - 20, cy, cx + 20, cy, paint);
		canvas.drawLine(cx, cy - 20, cx, cy + 20, paint);
		for (Marker marker : markers.values()) {
			float x = cx + (float) ((marker.longitude - longitude) / degreesPerPixel);
			float y = cy - (float) ((marker.latitude - latitude) / degreesPerPixel);
			paint.setColor(Color.rgb(200, 40, 40));
			canvas.drawCircle(x, y, 12f, paint);
			if (marker.label != null) {
				paint.setColor(Color.BLACK);
				canvas.drawText(marker.label, x + 16f, y + 8f, paint);
			}
		}
	}
}
