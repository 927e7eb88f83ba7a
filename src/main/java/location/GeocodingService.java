/*
 * Looks up an address for a point by trying the primary geocoder first. Any error is handed to a
 * CaseDispatcher built from this service and the point, which supplies the replacement Single. Of
 * the two PointGeocoder implementations, one uses Android's Geocoder and joins the first result's
 * lines, and one maps the web lookup's address field. Both report a missing address as an error,
 * so it also takes the error route.
 */
package location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import api.ApiClient;

import app.dispatch.CaseDispatcher;
import app.payment.api.QuoteLookupApi;
import app.repository.SearchRemoteSource;
import app.requests.ForwardingQuery;

import com.multibrains.core.log.Logger;

import io.reactivex.Single;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import logging.LoggerFactory;

import model.AddressInfo;
import model.GeoPoint;
import model.ProfileKey;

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
		// onErrorResumeNext passes any primary error to the CaseDispatcher, whose Single replaces
		// the result; a success never reaches it.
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
			// fromCallable defers the blocking platform lookup to subscription time, so it runs on
			// whichever scheduler the subscriber uses.
			return Single.fromCallable(() -> {
				// Creates a fresh Geocoder per call in the default locale and asks for at most one
				// result.
				List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(point.latitude, point.longitude, 1);
				// Null or empty results become an IOException, which the Single emits as its
				// error.
				if (addresses == null || addresses.isEmpty())
					throw new IOException("No address for " + point);
				Address address = addresses.get(0);
				StringBuilder line = new StringBuilder();
				// The index runs up to getMaxAddressLineIndex inclusive, so lines A and B give "A,
				// B"; with no lines the maximum is -1 and the text stays empty.
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
					line.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
				return new AddressInfo(line.toString(), point);
			});
		}
	}

	/** The geocoding web service (SearchRemoteSource over ForwardingQuery); no address is an error. */
	public static class WebGeocoder implements PointGeocoder {
		public final QuoteLookupApi source;

		public WebGeocoder(ApiClient<?> client) {
			// Builds its lookup chain from the client once, at construction.
			this.source = new SearchRemoteSource(new ForwardingQuery(client));
		}

		@Override
		public Single<AddressInfo> geocode(GeoPoint point) {
			// The point becomes a ProfileKey of its latitude and longitude; toSingle turns an
			// empty lookup into a NoSuchElementException error.
			return source.findQuote(new ProfileKey(point.latitude, point.longitude))
				.map(data -> new AddressInfo(data.address, point)).toSingle();
		}
	}
}
