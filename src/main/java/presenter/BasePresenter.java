/*
 * The base for presenters built on binding.ModelPresenter. It builds the state once in its
 * constructor, routes commands to a typed overload and takes view events from events(). Its
 * builder binds click sources and a dialog to event types.
 */
package presenter;

import binder.DialogBinding;

import binding.EventBuilder;

import io.reactivex.Observable;

/**
 * The view base of presenters built on a binding model (binding.ModelPresenter), with the events
 * builder of the payment view.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BasePresenter extends binding.ModelPresenter implements binding.BinderHost {
	/** Signals that the state should be redone (the view presenter's refresh signals). */
	public final Observable<Object> updates = events.subject;

	/** Builds the state (createState) once, here. */
	public BasePresenter(Object host) {
		super(host);
		// createState runs before a subclass's own field initialisers, so an override cannot rely
		// on those fields.
		state = createState();
	}

	/** The screen's commands of presenters that take navigation.Command. */
	public void onCommand(navigation.Command command) {
	}

	@Override
	public void onCommand(Object command) {
		// Commands of any other type are dropped.
		if (command instanceof navigation.Command) {
			onCommand((navigation.Command) command);
		}
	}

	/** The events of presenters that build them in events(). */
	public Observable events() {
		return Observable.empty();
	}

	@Override
	public Observable createEvents() {
		// Subclasses override events() rather than this method.
		return events();
	}

	/**
	 * Builds a view's events: each click source becomes events of one type; a dialog's confirmed
	 * input becomes the CVV_ENTERED-like event of the factory (type named CVV_ENTERED when the type
	 * enum has one).
	 */
	public static class EventStreamBuilder<E> extends EventBuilder<E> {
		public Object lastType;

		public EventStreamBuilder(Object factory) {
			super(factory);
		}

		public void add(Observable source, Object type) {
			// The type is remembered so addDialog can find the CVV_ENTERED constant of the same
			// enum; addDialog must therefore follow an add.
			lastType = type;
			bind(source, type);
		}

		public void addDialog(DialogBinding dialog) {
			if (lastType instanceof Enum) {
				// Throws IllegalArgumentException if that enum has no CVV_ENTERED; if no enum type
				// was added, the dialog is not bound.
				Enum type = Enum.valueOf(((Enum) lastType).getDeclaringClass(), "CVV_ENTERED");
				bind(dialog.results(), type);
			}
		}
	}
}
