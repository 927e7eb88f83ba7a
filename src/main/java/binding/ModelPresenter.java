/*
 * Base presenter whose state is a prebuilt Model: createState returns it unchanged, render hands
 * it to a ScreenView, and getView exposes the contract proxy instead of the BoundView.
 */
package binding;

import android.content.Context;

import app.presenters.ScreenView;

import java.util.Optional;

import ui.ViewModelOwner;

/**
 * The view base of presenters that render a binding Model: the named bases (screen.ScreenPresenter,
 * screens.BasePresenter, presenter.BasePresenter ...) extend it and build their model once, into
 * state. Rendering binds the model to the view (a BoundView); values set later show at once.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ModelPresenter extends app.presenters.BasePresenter {

	public ModelPresenter(Object host) {
		// A host that is not a ViewModelOwner gives a null owner, and context() then returns null.
		super(host instanceof ViewModelOwner ? (ViewModelOwner) host : null);
	}

	@Override
	public void onCommand(Object command) {
	}

	@Override
	public Object createState() {
		return state;
	}

	@Override
	public void render() {
		if (view instanceof ScreenView) {
			((ScreenView) view).render(state);
		}
	}

	public Context context() {
		return owner != null ? owner.context : null;
	}

	/** The view contract while the view is shown. */
	public Optional getView() {
		// Empty while no view is set; for any other view type, the view itself is returned.
		return Optional.ofNullable(view instanceof BoundView ? ((BoundView) view).contractView : view);
	}
}
