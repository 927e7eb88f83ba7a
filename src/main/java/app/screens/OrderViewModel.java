/*
 * Runs a screen's lifecycle around its view presenter, held in model. attach builds and starts the
 * presenter, flushes the messages dispatch queued, and subscribes handleEvent to the presenter's
 * events. It then calls onAttach, onStart, onShow and subscribeToStreams, in that order. close
 * runs once: it tells the navigator, calls destroy (the teardown hooks, presenter stop and
 * disposal) and completes finished, which asStream waits on. Many members are aliases, such as
 * render, post, send and emit for dispatch, finish for close, and getModel and state for getState.
 */
package app.screens;

import actor.Actor;

import app.framework.Factory;
import app.mvp.Context;
import app.mvp.Event;
import app.mvp.Model;
import app.mvp.Presenter;

import com.multibrains.core.log.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.CompletableSubject;

import java.util.function.BiFunction;

import logging.LoggerFactory;

/**
 * The one screen base. S is the app state, E the app-wide action type, V where the screen is
 * shown. The navigator attaches a screen (createPresenter, configure, onStart); the view
 * presenter's events reach handleEvent; dispatch hands a message to the view presenter; close
 * ends the screen, and a parent awaiting it (ActorRequestCache.request) then reads its result.
 */
public abstract class OrderViewModel<S, E, V> implements Actor {
	/**
	 * The constructor accepts null, but getState and close then throw NullPointerException.
	 */
	public final Factory<S, E> context;
	/**
	 * Made per instance under the runtime class, so log lines name the concrete screen.
	 */
	public final Logger logger = LoggerFactory.instance.getLogger(getClass(), null);
	/**
	 * Holds the event subscription made in attach. destroy disposes it, after which anything added
	 * is disposed at once.
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();
	/** The screen's own subscriptions while it is shown; disposed when it ends. */
	public final CompositeDisposable subscriptions = new CompositeDisposable();
	/** Completes when the screen closes. */
	public final CompletableSubject finished = CompletableSubject.create();
	/** The app's request cache, through which this screen opens its children (Factory.requestCache). */
	public app.ui.presenter.ActorRequestCache interactor;
	/** This screen as a source the order tracker follows: asStream() emits it once it has closed. */
	public final OrderViewModel<S, E, V> source = this;
	/**
	 * Null until attach, and while null, dispatch queues messages and isVisible is false.
	 */
	public Presenter<V, ? extends Model, ? extends Event> model;
	/** Builds the messages that dispatch hands to the view presenter: apply(kind, payload). */
	public BiFunction messageFactory;
	/** The transition the navigator shows the screen with (any enum; read by its name). */
	public Object transition;
	/** False when the back press must not close the screen (actor.Navigator.back). */
	public boolean dismissible = true;
	/** What a parent awaiting this screen reads when it has closed. */
	public Object result;
	/**
	 * Set by close and not cleared in this class; it makes a second close return at once.
	 */
	public boolean closed;
	/**
	 * Set at the end of destroy, so a later call returns at once.
	 */
	public boolean destroyed;
	/**
	 * Set by attach and returned by view().
	 */
	public V destination;
	/** Messages dispatched before the view presenter exists (from a constructor); posted on attach. */
	public final java.util.List<Object> pending = new java.util.ArrayList<>();

	/** The platform side the screens reach (handler, context, location, map). */
	public final app.host.ScreenHost host;

	/** The app's component (context.data), for the services a screen reads in its constructor. */
	public final app.di.AppComponent services;
	/** The same component under the name some screens read. */
	public final app.di.AppComponent dependencies;

	public OrderViewModel(Factory<S, E> context) {
		this.context = context;
		// Each derived field is null when context is null or its data is not an AppComponent, so
		// subclasses must check before use.
		this.interactor = context != null ? context.requestCache : null;
		this.services = context != null && context.data instanceof app.di.AppComponent ? (app.di.AppComponent) context.data : null;
		// The same reference as services.
		this.dependencies = services;
		this.host = context != null && context.data instanceof app.di.AppComponent ? ((app.di.AppComponent) context.data).screenHost : null;
	}

	/** The screen's attached view (its listeners hear attach and detach). */
	public final app.ui.binding.ViewHolder viewHolder = new app.ui.binding.ViewHolder();

	/** The view presenter of the screen that opened this one; null for a root screen. */
	public Presenter<?, ?, ?> getParentPresenter() {
		// Always null here; a subclass has to override this to report a parent.
		return null;
	}

	/** Logs a read of a view part (debug). */
	public void logAccess(String name) {
		logger.debug(getClass().getSimpleName() + ": " + name);
	}

	public S getState() {
		// Reads the factory's state on every call; nothing is kept.
		return context.state;
	}

	public V view() {
		return destination;
	}

	/** Builds the view presenter; called when the screen is attached. */
	public abstract Presenter<V, ? extends Model, ? extends Event> createPresenter(Context context);

	/** Called after createPresenter; starts the view presenter. */
	public void configure() {
		// Does nothing when createPresenter returned null.
		if (model != null) {
			model.start();
		}
	}

	/** The navigator shows the screen at destination. */
	public void attach(V destination, Context host) {
		this.destination = destination;
		model = createPresenter(host);
		configure();
		// Only a BasePresenter exposes a view to bind; other presenters leave viewHolder empty.
		if (model instanceof app.presenters.BasePresenter) {
			viewHolder.attach(((app.presenters.BasePresenter<?, ?, ?>) model).view);
		}
		if (model != null) {
			// Queued messages go out in the order they were dispatched, after configure started
			// the presenter. Example: two dispatches from a constructor are posted in that order
			// here.
			for (Object message : pending) {
				model.post(message);
			}
			pending.clear();
			// Added to disposables, so destroy ends it.
			disposables.add(model.observeEvents().subscribe(this::handleEvent));
		}
		// The hooks run after the presenter exists, so a dispatch from them posts straight to it.
		onAttach();
		onStart();
		onShow();
		subscribeToStreams();
	}

	/** The event hook: what the view presenter reports. */
	public void handleEvent(Event event) {
	}

	/** The disposables under the name some screens use. */
	public final CompositeDisposable disposableList = disposables;
	/** The order-options screen's message factory: apply(command, payload). */
	public BiFunction orderCommands;
	/** The view-command factory under the name some screens use ((property, value) -> command). */
	public BiFunction propertyMapper;

	/** dispatch under the name some screens use. */
	public void render(Object message) {
		dispatch(message);
	}

	/** The message factory under the names some screens use (set in their constructors). */
	public BiFunction actionFactory;
	public BiFunction mapper;

	/** The view-command factory under the name some screens' helpers read (app.payment.UiCommand). */
	public BiFunction commandFactory;

	/** dispatch under the name some screens' helpers use. */
	public void post(Object message) {
		dispatch(message);
	}

	/** dispatch under the names some screens use. */
	public void send(Object message) {
		dispatch(message);
	}

	public void emit(Object message) {
		// The same as dispatch.
		dispatch(message);
	}

	/** What the screen holds now: its state and whether it has closed. */
	public app.navigation.Destination.Snapshot snapshot() {
		// closed is passed by value, so the snapshot keeps the flag as it was at the call.
		return new app.navigation.Destination.Snapshot(getState(), closed);
	}

	/** getState under the names some screens use. */
	public S getModel() {
		return getState();
	}

	public S state() {
		return getState();
	}

	/** The screen subscribes to its streams (after onShow). */
	public void subscribeToStreams() {
	}

	/** The screen leaves (before onHide): its streams are dropped. */
	public void onPause() {
	}

	/** The view presenter is built and started (before onStart). */
	public void onAttach() {
	}

	/** close under the name some screens use. */
	public void finish() {
		close();
	}

	/** The output: hands a message to the view presenter. */
	public void dispatch(Object message) {
		// Before attach the message waits in pending; after attach it goes straight to the
		// presenter.
		if (model != null) {
			model.post(message);
		} else {
			pending.add(message);
		}
	}

	/** Whether the screen waits for a long request (the payment status check). */
	public boolean loading;

	public void startLoading() {
		// Only sets the flag; nothing in this class clears it.
		loading = true;
	}

	public void onStart() {
	}

	public void onStop() {
	}

	/** The screen shows (after onStart). */
	public void onShow() {
	}

	/** The screen is attached to its view and not closed. */
	public boolean isVisible() {
		// False before attach, and false after close even though model stays set.
		return model != null && !closed;
	}

	/** The screen is hidden for good (before onStop). */
	public void onHide() {
	}

	public void onDestroy() {
	}

	/** The device's time zone changed (app.system.SystemMonitor). */
	public void onTimezoneChanged(app.system.SystemMonitor.TimezoneEvent event) {
	}

	/** The transition to show the screen with; subclasses may return their own enum. */
	public Object getTransition() {
		return transition;
	}

	/** The transition under the name some screens override (null: the one of getTransition()). */
	public Object getTransitionType() {
		return null;
	}

	/** Ends the screen: the navigator removes it and a waiting parent gets it. */
	@Override
	public void close() {
		// A second call, for example through finish or refresh, does nothing.
		if (closed) {
			return;
		}
		closed = true;
		// The navigator hears of the close before the teardown, while the presenter still runs.
		context.navigator.onClosed(this);
		destroy();
		// Completed last, so asStream subscribers see a screen already destroyed, holding whatever
		// result was set before close.
		finished.onComplete();
	}

	/** Stops the view presenter and frees the screen's subscriptions. */
	public void destroy() {
		// destroy can also run without close, leaving closed false; the flag makes repeated calls
		// do nothing.
		if (destroyed) {
			return;
		}
		// The hooks run pause, hide, stop, detach, and then the view is unbound before the
		// presenter stops.
		onPause();
		onHide();
		onStop();
		onDetach();
		viewHolder.detach();
		if (model != null) {
			model.stop();
		}
		// Disposing ends the handleEvent subscription, so no events reach a destroyed screen.
		disposables.dispose();
		subscriptions.dispose();
		onDestroy();
		destroyed = true;
	}

	/** The screen leaves its view for good (after onStop; the map selection undoes its slot here). */
	public void onDetach() {
	}

	/** The view presenter's events (what handleEvent hears) as a stream; from onAttach on. */
	public io.reactivex.Observable<Event> events() {
		// Before attach this is empty and completes at once; it does not wait for a presenter, and
		// the cast only retypes the events.
		return model != null ? io.reactivex.Observable.wrap(model.observeEvents()).map(event -> (Event) event) : io.reactivex.Observable.empty();
	}

	/** The parts bound to the screen's view while it is attached (viewHolder under the name some screens use). */
	public final app.ui.binding.ViewHolder bindings = viewHolder;
	/** The listeners of the screen's view (an added one hears the attached view at once). */
	public final java.util.List<app.ui.binding.ViewListener<app.navigation.Screen>> screenObservers = viewHolder.observers;

	/** Called after dismissible changed; the back press reads it (actor.Navigator.back). */
	public void updateDismissible() {
	}

	/** Emits this screen once it has closed. */
	public io.reactivex.Observable<Object> asStream() {
		// finished completes once, so this emits the screen once and then completes. Subscribing
		// after close still emits, because a CompletableSubject remembers its completion.
		return finished.andThen(io.reactivex.Observable.just((Object) this));
	}

	/** Asks the screen to make way for a fresh state: it closes with no exit mode (the order tracker re-picks), and whoever follows it reloads. */
	public void refresh() {
		// Cleared before close, so the navigator's onClosed already sees no exit mode.
		if (this instanceof app.orders.PresentedScreen) ((app.orders.PresentedScreen<?>) this).exitMode = null;
		close();
	}
}
