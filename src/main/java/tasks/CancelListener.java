/*
 * Callback that PendingTask runs once the task is settled by cancel.
 */
package tasks;

public interface CancelListener {
	void onCancel();
}
