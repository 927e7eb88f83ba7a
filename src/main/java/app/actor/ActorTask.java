package app.actor;

/** The view half of an actor screen (built by createActorTask; an app.mvp.Presenter of its view). */
public interface ActorTask<V, C, E> {
}
