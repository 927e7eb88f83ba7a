package presenter;

/** What a screen hands a base.BasePresenter view presenter: the ui.ViewModelOwner. */
public interface PresenterContext {
}
