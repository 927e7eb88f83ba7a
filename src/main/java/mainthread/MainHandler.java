/*
 * Two calls keyed by the same Runnable: one schedules the task after a delay in milliseconds, the
 * other withdraws it.
 */
package mainthread;

/** Runs tasks later on the main thread. */
public interface MainHandler {
	void postDelayed(Runnable task, long delayMs);

	void removeCallbacks(Runnable task);
}
