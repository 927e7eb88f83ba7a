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
public abstract class ScreenPresenter extends ModelPresenter implements ViewHost {
	public final Icon.Source iconSource = new Icon.Source();
	public Model model;

	public ScreenPresenter(PresenterHost host) {
		super(host);
		model = createModel();
		state = model;
	}

	public Model createModel() {
		return null;
	}

	public Observable createActions() {
		return Observable.empty();
	}

	public void handle(Command command) {
	}

	@Override
	public void onCommand(Object command) {
		if (command instanceof Command) {
			handle((Command) command);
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
