/*
 * Builds its environment, navigator and map context once. A subclass then supplies either a view
 * model or a binder, and whichever is non-null becomes the state. Commands are routed by type to
 * handleAction or onEvent, and the two event hooks are merged into one stream. Every hook does
 * nothing by default.
 */
package gj;

import bi.Environment;

import dc.MapUpdate;

import eb.Icon;

import fc.BaseBinder;
import fc.BindingSet;
import fc.ViewModelState;

import fe.MapContext;

import ic.PresenterAction;
import ic.ViewHost;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import ui.ViewModelOwner;

import zi.Navigator;

/**
 * The view base of the trip screens' presenters: the model of fields is built once in the
 * constructor (createComponent, or createBinder) into view/binder and state; the screen's commands
 * go to handleAction (or onEvent), the events come from createEventStream (or buildEvents).
 * bindings receives the map once the view shows it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BasePresenter extends binding.ModelPresenter {
	/** The model of fields (the view presenter's own "view"; the Android view is the base's). */
	public ViewModelState view;
	public BaseBinder binder;
	public final Object environment;
	/** The app context under the name some presenters read. */
	public final Object context;
	public final MapContext geocoder;
	public final BindingSet bindings = new BindingSet();
	public final Map<String, Icon> icons = Icon.ALL;
	public final Navigator navigator;
	/** The images by name (a name the app has a drawable or an icon for). */
	public final Images images = new Images();
	/** What builds the after-trip summary and review screens (set by the screen that shows this view). */
	public Object summaryScreens;
	public Object reviewScreens;

	public BasePresenter(Object host) {
		// A ViewHost is swapped for its ViewModelOwner before the base class sees it.
		super(host instanceof ViewHost ? ((ViewHost) host).viewModelOwner() : host);
		ViewModelOwner owner = this.owner;
		// Without an owner, the environment gets a null context.
		Environment env = new Environment(owner == null ? null : owner.context);
		environment = env;
		// One Environment object serves under both names.
		context = env;
		geocoder = new MapContext(Locale.getDefault());
		navigator = new Navigator(env);
		// Called from the constructor, so an override runs before the subclass's own field
		// initializers and must not rely on them.
		view = createComponent();
		binder = createBinder();
		// The view model wins when both hooks return one; with neither, state is null.
		state = view != null ? view : binder;
	}

	public ViewModelState createComponent() {
		return null;
	}

	public BaseBinder createBinder() {
		return null;
	}

	public void handleAction(PresenterAction action) {
	}

	public void onEvent(ic.Event event) {
	}

	public Observable createEventStream() {
		return Observable.empty();
	}

	public Observable buildEvents() {
		return Observable.empty();
	}

	@Override
	public void onCommand(Object command) {
		if (command instanceof PresenterAction) {
			handleAction((PresenterAction) command);
		} else if (command instanceof ic.Event) {
			onEvent((ic.Event) command);
		}
	}

	@Override
	public Observable createEvents() {
		// Both streams are subscribed, and either may stay empty.
		return Observable.merge(createEventStream(), buildEvents());
	}

	public Navigator navigator() {
		return navigator;
	}

	/** The map, once the view has shown it. */
	public Optional<MapUpdate> routeOptional() {
		// Empty until the view has put a map into bindings.value.
		return Optional.ofNullable((MapUpdate) bindings.value);
	}

	public Object getSummaryScreens() {
		return summaryScreens;
	}

	public Object getReviewScreens() {
		return reviewScreens;
	}

	/** Resolves an image name: an icon where there is one, else the name (its drawable, lower case). */
	public static class Images {
		public Object resolve(String name) {
			Icon icon = Icon.ALL.get(name);
			// Falls back to the name itself when Icon.ALL has no entry for it.
			return icon != null ? icon : name;
		}
	}
}
