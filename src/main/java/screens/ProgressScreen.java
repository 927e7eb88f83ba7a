/*
 * Keeps the running task and a visibility flag, which setProgressVisible writes with no other
 * effect.
 */
package screens;

/** A screen with a progress indicator while a task runs. */
public class ProgressScreen {
	public Object runningTask;
	public boolean progressVisible;

	public void setProgressVisible(boolean visible) {
		progressVisible = visible;
	}
}
