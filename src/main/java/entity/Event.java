/*
 * Completes once. complete marks the event done and notifies the finish listener, and later calls
 * return at once. The listener therefore hears at most one completion.
 */
package entity;

/**
 * Something that runs until it completes once; its finish listener hears the completion.
 */
public class Event {
	public FinishListener finishListener;
	public boolean completed;
	/** What the event carries (a search result's places, DispatchFunction kind 8 stores them). */
	public java.util.List<Object> items = new java.util.ArrayList<>();

	public java.util.List<Object> getItems() {
		return items;
	}

	/**
	 * A listener set after completion is never called.
	 */
	public void setFinishListener(FinishListener listener) {
		this.finishListener = listener;
	}

	public void complete() {
		if (completed) {
			return;
		}
		completed = true;
		if (finishListener != null) {
			finishListener.onFinished(this);
		}
	}

	public interface FinishListener {
		void onFinished(Event event);
	}
}
