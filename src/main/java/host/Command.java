package host;

/**
 * A command a screen posts to its view presenter (handle(Command)).
 */
public interface Command {
}
