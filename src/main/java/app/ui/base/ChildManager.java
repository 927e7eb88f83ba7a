package app.ui.base;

/** The child manager as the actor screens name it (the one actor.ChildManager). */
public interface ChildManager extends actor.ChildManager {
}
