/*
 * Starts a phone call to a number through the dialer intent. It does nothing for a null or empty
 * number.
 */
package app.emergency;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Places a phone call through Android's dialer (ACTION_CALL; needs CALL_PHONE).
 */
public class EmergencyCaller {
	public final Context context;

	public EmergencyCaller(Context context) {
		this.context = context;
	}

	public void call(String number) {
		if (number == null || number.isEmpty()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity,
		// such as the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
