/*
 * Lists the widgets a review screen view exposes, plus one hook that lets the view decide whether
 * to offer a store review.
 */
package app.review;

import screens.BaseView;

import widget.ButtonWidget;
import widgets.ContainerWidget;
import widgets.ImageWidget;
import widgets.InputWidget;
import widgets.LabelWidget;
import widgets.LabeledButtonWidget;
import widgets.ValueWidget;

public interface ReviewView extends BaseView {

	ValueWidget<Float> getScore();
	LabeledButtonWidget getTripInfo();

	ImageWidget getPhotos();

	LabeledButtonWidget getActionButton();
	InputWidget getComment();

	LabelWidget getSummary();
	LabelWidget getDetails();
	ButtonWidget getStatus();

	ContainerWidget getTip();
	/**
	 * Only a TRUE result defers the outcome to the two runnables; null or FALSE makes
	 * ReviewPresenter report false right away.
	 */
	Boolean onDecision(Runnable acceptStoreReview, Runnable cancelStoreReview);
}
