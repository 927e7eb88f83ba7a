package location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import api.ApiClient;
import api.GeoRequest;

import app.dispatch.CaseDispatcher;

import com.multibrains.core.log.Logger;

import io.reactivex.Single;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.LoggerFactory;

import model.AddressInfo;
import model.GeoPoint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The address of a point: from the device's geocoder, and when that fails from the geocoding web
 * service (CaseDispatcher kind 7).
 */
public class GeocodingService {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(GeocodingService.class, null);
	public final PointGeocoder geocoder;
	public final PointGeocoder fallbackGeocoder;

	public GeocodingService(PointGeocoder geocoder, PointGeocoder fallbackGeocoder) {
		this.geocoder = geocoder;
		this.fallbackGeocoder = fallbackGeocoder;
	}

	@SuppressWarnings("unchecked")
	public Single<AddressInfo> geocode(GeoPoint point) {
		return geocoder.geocode(point).onErrorResumeNext(new CaseDispatcher(this, point));
	}

	/** One source of addresses. */
	public interface PointGeocoder {
		Single<AddressInfo> geocode(GeoPoint point);
	}

	/** Android's Geocoder; no address for the point is an error. */
	public static class DeviceGeocoder implements PointGeocoder {
		public final Context context;

		public DeviceGeocoder(Context context) {
			this.context = context;
		}

		@Override
		@SuppressWarnings("deprecation")
		public Single<AddressInfo> geocode(GeoPoint point) {
			return Single.fromCallable(() -> {
				List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(point.latitude, point.longitude, 1);
				if (addresses == null || addresses.isEmpty())
					throw new IOException("No address for " + point);
				Address address = addresses.get(0);
				StringBuilder line = new StringBuilder();
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
					line.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
				return new AddressInfo(line.toString(), point);
			});
		}
	}

	/** The geocoding web service (GET /geocode/json?latlng=). */
	public static class WebGeocoder implements PointGeocoder {
		public final ApiClient<?> client;

		public WebGeocoder(ApiClient<?> client) {
			this.client = client;
		}

		@Override
		public Single<AddressInfo> geocode(GeoPoint point) {
			return client.execute(new GeoRequest<AddressInfo>() {
				@Override
				public String path() {
					return "/geocode/json";
				}

				@Override
				public void params(Map<String, String> params) {
					params.put("latlng", String.format(Locale.ROOT, "%.6f,%.6f", point.latitude, point.longitude));
				}

				@Override
				public AddressInfo parse(JSONObject json) throws JSONException {
					return new AddressInfo(json.getJSONArray("results").getJSONObject(0).getString("formatted_address"), point);
				}
			});
		}
	}
}
