/*
 * Gives every screen presenter one life cycle. start builds the view through the owner if none is
 * set, wires the view's events into viewEvents, subscribes to the Events signal and renders. stop
 * drops the subscriptions and detaches the view. Every post applies the command and then renders,
 * so subclasses only keep state and build it in createState. observeEvents merges the derived
 * events with the view's.
 */
package app.presenters;

import android.view.View;

import app.model.ItemKey;
import app.mvp.Event;
import app.mvp.Model;
import app.mvp.Presenter;
import app.navigation.Destination;
import app.state.Events;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import ui.ViewModelOwner;

/**
 * The one base of the screens' view halves. C is the command type the screen posts, E the event
 * type the view reports, M the state it renders. The view is a plain Android view that the
 * ViewModelOwner builds; when it implements ScreenView it is rendered and its clicks come back
 * here.
 */
public abstract class BasePresenter<C, E extends Event, M> implements Presenter<Destination, Model, E> {
	public final ViewModelOwner owner;
	public final Events events = new Events();
	public final PublishSubject<E> viewEvents = PublishSubject.create();
	public final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Set by start through the owner unless already set. It may be any object, and it is rendered
	 * only when it is a ScreenView.
	 */
	public Object view;
	public ItemKey key;
	public Holder holder;
	/**
	 * The last state render built, which is kept even after stop.
	 */
	public M state;

	public BasePresenter(ViewModelOwner owner) {
		this.owner = owner;
	}

	/** Applies a command of the screen. */
	public abstract void onCommand(C command);

	/** Events the presenter derives itself (besides the view's clicks). */
	public Observable<E> createEvents() {
		return Observable.empty();
	}

	/** Builds the state the view renders. */
	public abstract M createState();

	@Override
	@SuppressWarnings("unchecked")
	public void start() {
		if (view == null && owner != null) {
			view = owner.createView(this);
		}
		// The sink casts each event to E without a check before passing it on.
		if (view instanceof ScreenView) {
			((ScreenView<M>) view).setEventSink(e -> viewEvents.onNext((E) e));
		}
		// Any signal on the Events subject re-renders, and the subscription lives until stop
		// clears it.
		disposables.add(events.subject.subscribe(signal -> render()));
		render();
	}

	@Override
	public void stop() {
		// clear rather than dispose, so the same container can take subscriptions again on a later
		// start.
		disposables.clear();
		if (view instanceof View && owner != null) {
			owner.removeView((View) view);
		}
		// Cleared so that the next start asks the owner for a new view.
		view = null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void post(Object command) {
		// The command is cast to C without a check. It is applied and rendered at once, even with
		// no view, in which case render only builds the state.
		onCommand((C) command);
		render();
	}

	@Override
	public Observable<E> observeEvents() {
		// createEvents is called each time observeEvents is, so each caller gets its own derived
		// stream.
		return Observable.merge(createEvents(), viewEvents);
	}

	@SuppressWarnings("unchecked")
	public void render() {
		// The state is built even when no ScreenView is attached.
		state = createState();
		if (view instanceof ScreenView) {
			((ScreenView<M>) view).render(state);
		}
	}

	/** Formats the amounts the view shows. */
	public screen.MoneyFormatter getFormatter() {
		return new screen.MoneyFormatter();
	}
}
