// Stand-in for the legacy Google Places library's place row (not served): one row of a
// PlaceBuffer's DataHolder.
package placedata;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public class PlaceRef extends DataBufferRef {

	public PlaceRef(DataHolder holder, int row) {
		super(holder, row);
	}

	public String getId() {
		return getString("place_id");
	}

	public String getName() {
		return getString("place_name");
	}

	public String getAddress() {
		return getString("place_address");
	}

	/**
	 * Separate latitude and longitude, where the library's Place gives a single LatLng.
	 */
	public double getLatitude() {
		return getDouble("place_lat");
	}

	public double getLongitude() {
		return getDouble("place_lng");
	}
}
