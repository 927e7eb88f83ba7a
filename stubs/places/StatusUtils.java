// Stand-in for the legacy Google Places library's status-code helper (not served): turns a
// DataHolder status code into a Status with its readable name.
package places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

final class StatusUtils {

	static Status fromStatusCode(int statusCode) {
		return new Status(statusCode, CommonStatusCodes.getStatusCodeString(statusCode));
	}
}
