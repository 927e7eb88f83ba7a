/*
 * Keeps the app's listeners in four insertion-ordered maps, one per kind, each keyed by the
 * listener and holding a small entry that wraps it. The add methods are the only writers. One
 * static executor is shared by every instance, and callbackExecutor points to it too.
 */
package app.dispatch;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import message.MessageAction;

import model.InAppMessage;

/** The app's listeners of in-app message clicks, display errors and dismissals; they run on one background executor. */
public class ListenerManager {
	/**
	 * One core thread, one maximum thread and an unbounded queue, so tasks run one at a time in
	 * submission order and are never rejected for lack of room.
	 */
	public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<>());

	static {
		// With core time-out allowed, the thread ends after 15 idle seconds and a new one starts
		// with the next task.
		executor.allowCoreThreadTimeOut(true);
	}

	/** The executor the impression listeners run on (the same one). */
	public static final ThreadPoolExecutor callbackExecutor = executor;

	public interface ImpressionListener {
		void impressionDetected(InAppMessage message);
	}

	public static class ListenerEntry {
		public final ImpressionListener listener;

		public ListenerEntry(ImpressionListener listener) {
			this.listener = listener;
		}
	}

	public interface ClickListener {
		void messageClicked(InAppMessage message, MessageAction action);
	}

	public interface ErrorListener {
		void displayErrorEncountered(InAppMessage message, ErrorReason reason);
	}

	public interface DismissListener {
		void messageDismissed(InAppMessage message);
	}

	public static class ActionEntry {
		public final ClickListener listener;

		public ActionEntry(ClickListener listener) {
			this.listener = listener;
		}
	}

	public static class ErrorEntry {
		public final ErrorListener listener;

		public ErrorEntry(ErrorListener listener) {
			this.listener = listener;
		}
	}

	public static class DismissEntry {
		public final DismissListener listener;

		public DismissEntry(DismissListener listener) {
			this.listener = listener;
		}
	}

	/**
	 * Keyed by listener, so adding the same listener twice replaces its entry but keeps its first
	 * place, and it is held only once.
	 */
	public final Map<ImpressionListener, ListenerEntry> impressionListeners = new LinkedHashMap<>();
	public final Map<ClickListener, ActionEntry> actionListeners = new LinkedHashMap<>();
	public final Map<ErrorListener, ErrorEntry> errorListeners = new LinkedHashMap<>();
	public final Map<DismissListener, DismissEntry> dismissListeners = new LinkedHashMap<>();

	public void addImpressionListener(ImpressionListener listener) {
		impressionListeners.put(listener, new ListenerEntry(listener));
	}

	public void addClickListener(ClickListener listener) {
		actionListeners.put(listener, new ActionEntry(listener));
	}

	public void addErrorListener(ErrorListener listener) {
		errorListeners.put(listener, new ErrorEntry(listener));
	}

	public void addDismissListener(DismissListener listener) {
		dismissListeners.put(listener, new DismissEntry(listener));
	}
}
