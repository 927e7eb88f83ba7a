/*
 * A Handler bound to the main looper, whatever thread constructs it.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the main thread. */
public class MainHandler extends Handler {
	public MainHandler() {
		super(Looper.getMainLooper());
	}
}
