package app.actor;

/** A command an actor screen sends its task (view half). */
public interface ActorCommand {
}
