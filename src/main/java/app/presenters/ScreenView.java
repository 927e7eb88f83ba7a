/*
 * The two calls BasePresenter makes on a view: setEventSink during start, then render with each
 * new state.
 */
package app.presenters;

import app.mvp.Event;

import java.util.function.Consumer;

/**
 * The view contract of a view presenter. A plain Android view implements it: it shows the state
 * it is given and hands its clicks to the sink.
 */
public interface ScreenView<M> {
	void render(M state);

	void setEventSink(Consumer<Event> sink);
}
