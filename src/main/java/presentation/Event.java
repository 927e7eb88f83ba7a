package presentation;

/** A command a screen sends to its screen.ScreenPresenter view (handleEvent). */
public interface Event extends app.mvp.Event {
}
