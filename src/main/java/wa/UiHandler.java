/*
 * Binds a Handler to the main looper, so work posted through it runs on the main thread whichever
 * thread created it.
 */
package wa;

import android.os.Handler;
import android.os.Looper;

/** Runs delayed work on the main thread. */
public class UiHandler extends Handler {
	public UiHandler() {
		super(Looper.getMainLooper());
	}
}
