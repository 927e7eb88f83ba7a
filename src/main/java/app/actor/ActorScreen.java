/*
 * Bridges the presenter framework to actor tasks. When the framework asks for a presenter, the
 * screen builds its task from its view and services and returns that task.
 */
package app.actor;

import app.mvp.Context;

import app.framework.Factory;
import app.mvp.Event;
import app.mvp.Model;
import app.mvp.Presenter;
import app.screens.OrderViewModel;

import java.util.function.Supplier;

/**
 * A screen whose view half is a task (createActorTask), built when the screen is attached from
 * its view and the app's component.
 */
public abstract class ActorScreen<S, E, V> extends OrderViewModel<S, E, V> {
	/** What the screen is doing (app.common.ScreenState). */
	public Object screenState;

	public ActorScreen(Factory<S, E> factory) {
		super(factory);
	}

	public abstract ActorTask<V, ? extends ActorCommand, ? extends ActorEvent> createActorTask(ActorInitData data);

	/** The task the supplier builds (when the screen asks for it). */
	@SuppressWarnings("unchecked")
	public <T extends ActorTask> T lazyTask(Supplier<?> supplier) {
		// The cast is unchecked: the caller's T decides the type, and a mismatch only shows up
		// where the result is used.
		return (T) supplier.get();
	}

	public void setState(Object state) {
		screenState = state;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Presenter<V, ? extends Model, ? extends Event> createPresenter(Context context) {
		// The task is cast to Presenter, so createActorTask must return an object that is also a
		// Presenter of this view; otherwise this line throws ClassCastException.
		return (Presenter) createActorTask(new ActorInitData(view(), services));
	}
}
