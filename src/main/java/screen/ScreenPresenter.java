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
public abstract class ScreenPresenter extends ModelPresenter implements ViewHost, viewmodel.ViewModelOwner {
	public final Icon.Source iconSource = new Icon.Source();
	public Model model;
	/** The model of presenters that build it in createViewState. */
	public viewmodel.ViewModel viewModel;

	public ScreenPresenter(PresenterHost host) {
		super(host);
		model = createModel();
		if (model == null) {
			model = viewModel = createViewState();
		}
		state = model;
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
		return actions();
	}

	public void handle(Command command) {
	}

	@Override
	public void onCommand(Object command) {
		if (command instanceof Command) {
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
}
