package app.mvp;

/**
 * The one type of what a screen's view presenter reports to its screen (clicks, input). Every
 * screen receives them in handleEvent.
 */
public interface Event {
}
