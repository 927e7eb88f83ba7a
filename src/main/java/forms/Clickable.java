/*
 * Declares the single stream through which a clickable field reports its clicks.
 */
package forms;

import io.reactivex.Observable;

/** A model field that the user can click. */
public interface Clickable {
	Observable<Object> clicks();
}
