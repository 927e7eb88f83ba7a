/*
 * Adapts an Android Handler to mainthread.MainHandler by forwarding delayed posts and removals; a
 * removal only matches the same Runnable instance that was posted.
 */
package app.os;

import android.os.Handler;

/**
 * Runs tasks later on the main thread (the screens' handler).
 */
public class TaskHandler implements mainthread.MainHandler {
	public final Handler handler;

	public TaskHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void postDelayed(Runnable task, long delayMs) {
		handler.postDelayed(task, delayMs);
	}

	@Override
	public void removeCallbacks(Runnable task) {
		handler.removeCallbacks(task);
	}
}
