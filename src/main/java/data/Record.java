/*
 * Wraps the edited value without a type. The nested Repository saves any such value and reports
 * completion or failure through its Completable.
 */
package data;

import io.reactivex.Completable;

/** A value the user edited, to be saved by a Repository (DispatchFunction kind 7). */
public class Record {
	public final Object value;

	public Record(Object value) {
		this.value = value;
	}

	/** Saves an edited value. */
	public interface Repository {
		Completable update(Object value);
	}
}
