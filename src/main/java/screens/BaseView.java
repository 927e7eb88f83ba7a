package screens;

/** The view contract of a screens.BasePresenter view (served by binding.BoundView). */
public interface BaseView {
}
