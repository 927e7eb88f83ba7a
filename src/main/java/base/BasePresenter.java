/*
 * Works in two modes. The AppContext constructor leaves viewModel unset. The PresenterContext
 * constructor has appContext null and builds its state at once.
 */
package base;

import core.AppContext;

import io.reactivex.Observable;

import sources.OperationStrings;
import sources.SettingsSource;

/**
 * A presenter that reaches the running app through its AppContext. As the view half of a screen
 * (made with the screen's presenter.PresenterContext, the ui.ViewModelOwner) it renders the view
 * model it builds once (createState) into viewModel; the screen's actions (presenter.Action) go to
 * onAction.
 */
@SuppressWarnings("rawtypes")
public abstract class BasePresenter extends binding.ModelPresenter implements viewmodel.ViewContext {
	public final AppContext appContext;
	public viewmodel.ViewModel viewModel;
	/** The texts a listed place (a stop) is described with while its address is not known; null: none. */
	public util.StopDetails resources;

	protected BasePresenter(AppContext appContext) {
		super(null);
		this.appContext = appContext;
	}

	protected BasePresenter(presenter.PresenterContext context) {
		super(context);
		this.appContext = null;
		// createState runs inside the constructor, before subclass fields are assigned, so
		// overrides must not rely on them. A result that is not a ViewModel leaves viewModel null
		// but still becomes state.
		Object model = createState();
		viewModel = model instanceof viewmodel.ViewModel ? (viewmodel.ViewModel) model : null;
		state = model;
	}

	/** The screen's actions of presenters that take presenter.Action. */
	public void onAction(presenter.Action action) {
	}

	@Override
	public void onCommand(Object command) {
		// Only presenter.Action commands reach onAction; all others are ignored here.
		if (command instanceof presenter.Action) {
			onAction((presenter.Action) command);
		}
	}

	@Override
	public Observable createEvents() {
		// Emits no view events unless a subclass overrides this.
		return Observable.empty();
	}

	/**
	 * Each call builds a new source from the current context; none is cached.
	 */
	public SettingsSource texts() {
		return new SettingsSource(context());
	}

	public OperationStrings strings() {
		return new OperationStrings(context());
	}
}
