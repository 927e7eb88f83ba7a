/*
 * Requires each presenter view to expose its close button binding.
 */
package presenter;

/** The view contract of a presenter.BasePresenter view (served by binding.BoundView). */
public interface BaseView {
	binding.ButtonBinding getCloseButton();
}
