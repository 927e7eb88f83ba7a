package state;

/**
 * A change a screen sends its view presenter (screen.ScreenPresenter.onStateChanged).
 */
public interface StateUpdate {
}
