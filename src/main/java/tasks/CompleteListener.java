/*
 * Callback that PendingTask runs after it settles in any way, given the task.
 */
package tasks;

public interface CompleteListener {
	void onComplete(PendingTask source);
}
