package app.actor;

/** An event an actor screen's task (view half) reports. */
public interface ActorEvent extends app.mvp.Event {
}
