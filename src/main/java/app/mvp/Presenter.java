package app.mvp;

import io.reactivex.Observable;

/**
 * A screen's view half as the screen sees it: V is where it is shown, M what it renders from, E
 * what it reports back.
 */
public interface Presenter<V, M extends Model, E extends Event> {
	/** Binds the view and starts reporting events. */
	void start();

	/** Unbinds the view. */
	void stop();

	/** Hands a command (a message of the screen) to the view. */
	void post(Object command);

	/** The events the view reports; the screen subscribes to them. */
	Observable<E> observeEvents();
}
