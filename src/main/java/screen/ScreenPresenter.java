/*
 * Base for screen presenters that picks one of three model sources at construction and routes
 * commands to typed hooks. Events pass through createEvents, createActions, createEventStream and
 * actions in turn, so overriding any link replaces those after it; by default the stream is empty.
 * Helpers build fresh objects on each call.
 */
package screen;

import binding.Model;
import binding.ModelPresenter;
import binding.ViewHost;

import host.Command;
import host.PresenterHost;

import icons.Icon;

import io.reactivex.Observable;

import text.Texts;

/**
 * A view presenter that renders a binding model (createModel). Commands of the screen go to
 * handle; the events are createActions'.
 */
@SuppressWarnings("rawtypes")
public abstract class ScreenPresenter extends ModelPresenter implements ViewHost, viewmodel.ViewModelOwner, binding.BindingOwner {
	public final Icon.Source iconSource = new Icon.Source();
	public Model model;
	/** The model of presenters that build it in createViewState. */
	public viewmodel.ViewModel viewModel;
	/** The model of presenters that build it in createBindings. */
	public binding.BindingSet bindings;
	public final text.Localizer localizer;

	public ScreenPresenter(PresenterHost host) {
		super(host);
		// Set before the factories below run, so their overrides may use it.
		localizer = new text.Localizer(context());
		// These overridable factories run from the constructor before subclass field initialisers,
		// so overrides must not read subclass fields; the first non-null result wins.
		model = createModel();
		if (model == null) {
			model = viewModel = createViewState();
		}
		if (model == null) {
			model = bindings = createBindings();
		}
		// If all three factories return null, both model and the inherited state stay null.
		state = model;
	}

	public binding.BindingSet createBindings() {
		return null;
	}

	/** The screen's updates of presenters that take state.StateUpdate. */
	public void onStateChanged(state.StateUpdate update) {
	}

	/** The events of presenters that build them in createEventStream. */
	public Observable createEventStream() {
		return actions();
	}

	public ScreenStrings strings() {
		return new ScreenStrings(context());
	}

	public MoneyFormatter formatter() {
		return new MoneyFormatter();
	}

	public nav.Navigator getNavigator() {
		return new nav.Navigator(context());
	}

	public viewmodel.ViewModel createViewState() {
		return null;
	}

	/** The screen's commands of presenters that take presentation.Event. */
	public void handleEvent(presentation.Event event) {
	}

	/** The events of presenters that build them in actions. */
	public Observable actions() {
		return Observable.empty();
	}

	public Model createModel() {
		return null;
	}

	public Observable createActions() {
		return createEventStream();
	}

	public void handle(Command command) {
	}

	@Override
	public void onCommand(Object command) {
		// Checked in this order, so an object of several types reaches only the first matching
		// hook; other commands are ignored.
		if (command instanceof state.StateUpdate) {
			onStateChanged((state.StateUpdate) command);
		} else if (command instanceof Command) {
			handle((Command) command);
		} else if (command instanceof presentation.Event) {
			handleEvent((presentation.Event) command);
		}
	}

	@Override
	public Observable createEvents() {
		return createActions();
	}

	public Texts texts() {
		return new Texts(context());
	}

	// The trip list rows' formats (app.ixvofen.TripRowBinder).
	public final tripinfo.MoneyFormat moneyFormat = new tripinfo.MoneyFormat(java.util.Locale.getDefault());
	public final tripinfo.TimeConverter timeConverter = new tripinfo.TimeConverter();

	public tripinfo.TimeFormat timeFormat() {
		// A new DateFormat per call in the locale current at that moment, so no formatter instance
		// is shared between callers.
		return new tripinfo.TimeFormat(java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT));
	}

	public tripinfo.DayFormat dateFormat() {
		return new tripinfo.DayFormat(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM));
	}

	public tripinfo.StatusFormat statusFormats() {
		// Without a context the status format gets a null text rather than failing.
		return new tripinfo.StatusFormat(context() == null ? null : context().getString(com.multibrains.taxi.passenger.traevaldivia.R.string.trip_status_payment_since));
	}

	/** The navigator (calls), while the presenter has a host. */
	public java.util.Optional<app.navigation.Navigator> navigator() {
		// Empty without an owner, otherwise a new navigator on each call, unlike getNavigator,
		// which always builds one from context.
		return java.util.Optional.ofNullable(owner == null ? null : new app.navigation.Navigator(owner));
	}
}
