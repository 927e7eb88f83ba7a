package app.ui.base;

/** A screen as the actor screens name it (the one actor.Actor). */
public interface Actor extends actor.Actor {
}
