/*
 * Keeps screens in a deque used as a stack, with the top at its head. show hides the current top's
 * view, pushes the new screen and attaches it. onClosed removes a screen and, if it was on top,
 * shows the next one down. Child screens wait in the registered map under an id from register
 * until pushChild or presentChild takes them out. back routes a press to the top screen, and
 * loading is a stream that replays its latest value.
 */
package actor;

import android.view.View;

import app.data.Data;
import app.framework.ScreenCallback;
import app.navigation.Destination;
import app.presenters.BasePresenter;
import app.screens.OrderViewModel;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import ui.ViewModelOwner;

/**
 * Opens screens into the owner's container and keeps them as a stack: the top one's view shows.
 * A closed screen is removed and the one below shows again. Child screens are registered first
 * (ActorRequestCache) and then pushed or presented by id.
 */
public class Navigator implements ActorSystem, ChildManager, app.mvp.Context {
	public final ViewModelOwner owner;
	/**
	 * Passed into each Destination when a screen is shown; while it is unset, screens are attached
	 * with a null component.
	 */
	public Data component;
	public final Deque<OrderViewModel<?, ?, ?>> stack = new ArrayDeque<>();
	/**
	 * Holds screens that are registered but not yet shown. An id is removed when its screen is
	 * shown, so each id shows its screen at most once.
	 */
	public final Map<Integer, OrderViewModel<?, ?, ?>> registered = new HashMap<>();
	/**
	 * Identity keys, so two screens that are equal by equals still keep separate callbacks.
	 */
	public final Map<OrderViewModel<?, ?, ?>, ScreenCallback> callbacks = new IdentityHashMap<>();
	/**
	 * Starts at false; each new subscriber gets the latest loading state at once.
	 */
	public final BehaviorSubject<Boolean> loading = BehaviorSubject.createDefault(false);
	/**
	 * Ids start at 1 and only grow, one per register call.
	 */
	public int nextId = 1;

	public Navigator(ViewModelOwner owner) {
		this.owner = owner;
	}

	@Override
	public android.content.Context getAndroidContext() {
		return owner.context;
	}

	public OrderViewModel<?, ?, ?> current() {
		// Null when the stack is empty.
		return stack.peek();
	}

	/** Opens a root screen (or one on top of the current). */
	public void open(OrderViewModel<?, ?, ?> screen) {
		show(screen, Destination.Kind.PRIMARY);
	}

	@Override
	public int register(Actor screen) {
		// The id is taken before the cast, so an Actor that is not an OrderViewModel uses up an id
		// and then throws ClassCastException.
		int id = nextId++;
		registered.put(id, (OrderViewModel<?, ?, ?>) screen);
		return id;
	}

	@Override
	public void pushChild(Integer id, Transition transition) {
		// remove makes a second push of the same id do nothing, and an id that was never
		// registered does nothing as well.
		OrderViewModel<?, ?, ?> screen = registered.remove(id);
		if (screen != null) {
			show(screen, Destination.Kind.PUSHED);
		}
	}

	@Override
	public void presentChild(Integer id, Transition transition) {
		OrderViewModel<?, ?, ?> screen = registered.remove(id);
		if (screen != null) {
			show(screen, Destination.Kind.PRESENTED);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void show(OrderViewModel screen, Destination.Kind kind) {
		// Only the previous top is hidden; screens further down were hidden when they were
		// covered.
		OrderViewModel<?, ?, ?> below = stack.peek();
		if (below != null) {
			setVisible(below, false);
		}
		stack.push(screen);
		// The screen is pushed before attach, so while attach runs it is already current().
		screen.attach(new Destination(component, kind), this);
	}

	/** A screen closed: it leaves the stack and the one below shows. */
	public void onClosed(OrderViewModel<?, ?, ?> screen) {
		// Checked before removal, so closing a screen that is not on top leaves every view's
		// visibility alone.
		boolean wasTop = stack.peek() == screen;
		stack.remove(screen);
		callbacks.remove(screen);
		// With an empty stack after removal, nothing is shown.
		if (wasTop && stack.peek() != null) {
			setVisible(stack.peek(), true);
		}
	}

	/** Back press: the top screen's callback handles it. False when nothing is left to close. */
	public boolean back() {
		OrderViewModel<?, ?, ?> top = stack.peek();
		// A lone root screen is never closed by back; returning false leaves the press to the
		// caller.
		if (top == null || stack.size() == 1) {
			return false;
		}
		// A top screen that is not dismissible takes the press: the result is true and nothing
		// closes.
		if (!top.dismissible) {
			return true;
		}
		// A ThreeDsPresenter gets an EXIT event in place of a direct close, and its callback is
		// not consulted.
		if (top instanceof app.screens.ThreeDsPresenter) {
			top.handleEvent(new app.ui.event.ThreeDsEvent(app.ui.event.ThreeDsEvent.Type.EXIT));
			return true;
		}
		// A registered callback decides the result. Without one the screen is closed and the press
		// counts as handled.
		ScreenCallback callback = callbacks.get(top);
		if (callback != null) {
			return callback.onBack();
		}
		top.close();
		return true;
	}

	@Override
	public void startLoading() {
		loading.onNext(true);
	}

	@Override
	public void stopLoading() {
		loading.onNext(false);
	}

	public static void setVisible(OrderViewModel<?, ?, ?> screen, boolean visible) {
		// Only a screen whose model is a BasePresenter, with an Android View as its view, is
		// hidden or shown; other screens keep their visibility.
		if (screen.model instanceof BasePresenter) {
			Object view = ((BasePresenter<?, ?, ?>) screen.model).view;
			if (view instanceof View) {
				((View) view).setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		}
	}

	/** The one transition enum; screens may return any enum from getTransition. */
	public enum Transition {
		NONE,
		RIGHT_TO_LEFT,
		LEFT_TO_RIGHT,
		FROM_BOTTOM,
		TO_BOTTOM,
		FADE
	}
}
