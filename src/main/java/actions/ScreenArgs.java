package actions;

/**
 * What a screens.ScreenPresenter is made with: the host of its view (ui.ViewModelOwner).
 */
public interface ScreenArgs {
}
