package presentation;

/** What a screen.ScreenPresenter is made with: the host of its view (ui.ViewModelOwner). */
public interface PresenterArgs extends host.PresenterHost {
}
