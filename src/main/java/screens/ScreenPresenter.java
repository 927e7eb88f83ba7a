/*
 * Base class for form screens. The constructor builds the model once, falling back to createState,
 * and stores it as state; render hands that state to the view. Commands are split by type: actions
 * go to onAction and ui.UiEvent goes to onEvent. createEvents returns events(), which comes from
 * buildCommands. The context, and so every text helper, depends on the owner given at
 * construction.
 */
package screens;

import actions.Action;
import actions.ScreenArgs;

import android.content.Context;

import binding.BoundView;

import forms.FormHost;

import icons.Icon;

import io.reactivex.Observable;

import ui.ViewModelOwner;

/**
 * A view presenter that renders a form model, built once in the constructor (createModel, else
 * createState). Commands of the screen (actions.Action) go to onAction; the events are events'.
 */
@SuppressWarnings("rawtypes")
public abstract class ScreenPresenter extends app.presenters.BasePresenter<Object, app.mvp.Event, Object> implements FormHost {
	public final Icon.Source icons = new Icon.Source();
	public Object model;

	public ScreenPresenter(ScreenArgs host) {
		// Only a ViewModelOwner becomes the owner; any other ScreenArgs gives null, so context()
		// is null and every FormTexts getter returns null.
		super(host instanceof ViewModelOwner ? (ViewModelOwner) host : null);
		// Called from the constructor before the subclass's field initialisers run, so an override
		// must not depend on its own fields.
		model = createModel();
		if (model == null) {
			// Both defaults return null, so without overrides model and state stay null.
			model = createState();
		}
		state = model;
	}

	public Object createModel() {
		return null;
	}

	@Override
	public Object createState() {
		return null;
	}

	public void onAction(Action action) {
	}

	/** A screen's message of the ui.UiEvent kind (type and payload). */
	public void onEvent(ui.UiEvent event) {
	}

	public Observable events() {
		return buildCommands();
	}

	/** The events of the form's fields (commands.CommandStreams). */
	public Observable buildCommands() {
		// The default is empty, so a screen that does not override it emits no events.
		return Observable.empty();
	}

	@Override
	public void onCommand(Object command) {
		// A command that is neither an Action nor a ui.UiEvent is dropped without effect.
		if (command instanceof Action) {
			onAction((Action) command);
		} else if (command instanceof ui.UiEvent) {
			onEvent((ui.UiEvent) command);
		}
	}

	/** The common button labels (delete, save). */
	public FormTexts commonTexts() {
		return new FormTexts(context());
	}

	/** The form's hints. */
	public FormTexts formTexts() {
		return new FormTexts(context());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Observable<app.mvp.Event> createEvents() {
		return events();
	}

	/** Shows the model built in the constructor (render never builds it again). */
	@Override
	@SuppressWarnings("unchecked")
	public void render() {
		// A view of any other type, or no view, gets nothing rendered.
		if (view instanceof app.presenters.ScreenView) {
			((app.presenters.ScreenView) view).render(state);
		}
	}

	public Context context() {
		return owner != null ? owner.context : null;
	}

	/** The view contract while the view is shown, else null. */
	public Object getView() {
		// For a BoundView the inner contract view is returned; otherwise the view itself is
		// returned, which is null when nothing is shown.
		return view instanceof BoundView ? ((BoundView) view).contractView : view;
	}
}
