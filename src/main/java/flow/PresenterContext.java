package flow;

/**
 * What a screen hands its screens.BasePresenter view: the ui.ViewModelOwner that builds its view.
 */
public interface PresenterContext {
}
