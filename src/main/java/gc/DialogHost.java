/*
 * Holds one dialog slot, which shows its value only while visible, and a subject that delivers
 * button results. A listener is told of every slot change. Closing always clears the slot, and a
 * result closes the dialog before it is published.
 */
package gc;

import io.reactivex.subjects.PublishSubject;

/**
 * Where a view presenter's dialog goes: the dialog shown (while visible), and the results its
 * buttons give, which the presenter's events carry (sc.EventStreams.Merger.addDialogs).
 */
public class DialogHost {
	public boolean visible;
	public final Slot dialog = new Slot();
	public final PublishSubject<Object> results = PublishSubject.create();
	/** Told when the dialog changes (the Android view shows it again). */
	public Runnable listener;

	public void dismiss() {
		visible = false;
		dialog.setValue(null);
	}

	/** A button's result: the dialog closes and the result goes to the presenter's events. */
	public void emit(Object result) {
		// Closing first means subscribers reacting to the result already see no dialog.
		dismiss();
		results.onNext(result);
	}

	public class Slot {
		public Object value;

		public void setValue(Object value) {
			this.value = value;
			if (listener != null) {
				listener.run();
			}
		}

		public Object getValue() {
			// A value stays stored while not visible, but reads as null.
			return visible ? value : null;
		}
	}
}
