/*
 * Callback that PendingTask runs with the result of a successful settle.
 */
package tasks;

public interface SuccessListener<T> {
	void onSuccess(T result);
}
