/*
 * Builds its model once in the constructor and publishes it as the presenter's state. Incoming
 * commands are filtered to presenter.Action and routed to handleAction, which subclasses override.
 */
package screens;

import binding.Model;
import binding.ModelOwner;
import binding.ModelPresenter;

import presenter.Action;
import flow.PresenterContext;

import images.Image;

/**
 * A view presenter that renders a binding model (createModel). Commands of the screen (presenter.Action)
 * go to handleAction.
 */
@SuppressWarnings("rawtypes")
public abstract class BasePresenter extends ModelPresenter implements ModelOwner {
	public final Image.Source imageProvider = new Image.Source();
	public Model model;

	public BasePresenter(PresenterContext context) {
		super(context);
		// createModel runs from this superclass constructor, so an override still sees its own
		// class's fields unset.
		model = createModel();
		// state and model are the same object; the default createModel leaves both null.
		state = model;
	}

	public Model createModel() {
		return null;
	}

	public void handleAction(Action action) {
	}

	@Override
	public void onCommand(Object command) {
		if (command instanceof Action) {
			handleAction((Action) command);
		}
	}

	public ScreenTexts getTexts() {
		// Each call returns a fresh ScreenTexts built on the current context.
		return new ScreenTexts(context());
	}
}
