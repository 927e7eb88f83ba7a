/*
 * Drives the review screen: the constructor sets initial field state and text suppliers,
 * observeEvents merges widget clicks and changes with an internal subject into one ReviewEvent
 * stream, and handleAction updates the model from incoming ReviewAction values. The store-review
 * flow runs from handleAction through the view's onDecision and a ResultCallback back into
 * emitStoreReview, which feeds the same stream.
 */
package app.review;

import actions.ReviewAction;

import binding.Model;

import domain.PaymentErrorEvent;

import presenter.Action;
import flow.PresenterContext;

import images.Image;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.Optional;

import messages.TripStatus;

import routes.BiFunctionDispatcher;

import screens.BasePresenter;
import screens.TripTextSupplier;

import signals.ReviewEvent;

import streams.EventStreams;

import trips.TripList;
import trips.TripPayments;

import utils.Tuple;

public class ReviewPresenter extends BasePresenter {

	/**
	 * Null until observeEvents runs, so emitStoreReview needs observeEvents to have been called
	 * first; each call replaces the subject.
	 */
	public Subject<ReviewEvent> events;

	@Override
	public Model createModel() {
		return new ReviewModel(this);
	}

	/**
	 * The exit button starts hidden and disabled, so its EXIT clicks only come once other code
	 * shows it.
	 */
	public ReviewPresenter(PresenterContext context) {
		super(context);
		((ReviewModel) model).exitButton.setVisible(false);
		((ReviewModel) model).exitButton.setEnabled(false);
		((ReviewModel) model).tripDetailsButton.value.setSupplier(new ValueSupplier(this, 0));
		((ReviewModel) model).commentInput.hint.setSupplier(new ValueSupplier(this, 1));
		// Accepts any text of at most 250 characters
		((ReviewModel) model).commentInput.pattern.set("^[\\s\\S]{0,250}$");
		((ReviewModel) model).doneButton.value.setSupplier(new ValueSupplier(this, 2));

	}

	@Override
	public Observable<ReviewEvent> observeEvents() {

		// A PublishSubject does not replay, so store-review results pushed before a subscriber
		// attaches are dropped.
		events = io.reactivex.subjects.PublishSubject.create();

		EventStreams.Builder builder = new EventStreams.Builder<>(BiFunctionDispatcher.REVIEW_EVENTS);

		builder.addClicks(((ReviewModel) model).exitButton.clicks(), ReviewEvent.Type.EXIT);

		builder.addClicks(((ReviewModel) model).tripDetailsButton.clicks(), ReviewEvent.Type.SHOW_TRIP_DETAILS);
		builder.addChanges(((ReviewModel) model).scoreField, ReviewEvent.Type.RATE);
		builder.addChanges(((ReviewModel) model).commentInput, ReviewEvent.Type.COMMENT_CHANGED);

		builder.addClicks(((ReviewModel) model).doneButton.clicks(), ReviewEvent.Type.DONE);

		// The internal subject becomes one more source, so STORE_REVIEW_FINISHED events reach the
		// same built stream as widget events.
		builder.sources.add(events);

		return builder.build();
	}

	@Override
	public void handleAction(Action action) {
		ReviewAction event = (ReviewAction) action;
		// Cases follow the declaration order of ReviewAction.Type; ordinals other than 0, 1 and 2
		// do nothing.
		switch (((ReviewAction.Type) event.type).ordinal()) {
			case 0:
				// Trip data arrived: show the payment image and the trip text
				Tuple payload = (Tuple) event.payload;
				TripList.Entry trip = (TripList.Entry) payload.first;
				PaymentErrorEvent paymentErrorEvent = (PaymentErrorEvent) payload.second;

				// Stays null for other statuses and for payment types with no case below, and null
				// is then set on paymentImage.
				Image image = null;
				if (trip.status == TripStatus.FINISHED_UNPAID) {
					image = imageProvider.get("PAYMENT_NOT_PAID_BIG");
				} else if (trip.status == TripStatus.FINISHED_PAID) {
					// Freeness is checked before the payment type, so a free paid trip shows the
					// free image whatever type was used; a null event passes null type and info.
					if (TripPayments.isFree(
							trip.status,
							paymentErrorEvent == null ? null : paymentErrorEvent.paymentType,
							paymentErrorEvent == null ? null : paymentErrorEvent.info)) {
						image = imageProvider.get("PAYMENT_FREE_BIG");
					} else if (paymentErrorEvent == null) {
						image = imageProvider.get("PAYMENT_NOT_PAID_BIG");
					} else {
						switch (paymentErrorEvent.paymentType) {
							case CASH:
								image = imageProvider.get("PAYMENT_CASH_BIG");
								break;
							case CREDIT_CARD:
								image = imageProvider.get("PAYMENT_CARD_BIG");
								break;
							case TERMINAL:
								image = imageProvider.get("PAYMENT_TERMINAL_BIG");
								break;
							case WALLET:
								image = imageProvider.get("PAYMENT_WALLET_BIG");
								break;
						}
					}
				}
				((ReviewModel) model).paymentImage
						.value
						.set(image);
				((ReviewModel) model).tripText
						.value
						.setSupplier(new TripTextSupplier(this, trip));

				break;
			case 1:
				// Rating changed
				int score = (Integer) event.payload;
				((ReviewModel) model).scoreField.value.set((float) score);
				((ReviewModel) model).scoreLabel.value.setSupplier(new ScoreTextSupplier(this, score));
				ReviewModel reviewModel = (ReviewModel) model;
				// A score of 0 or below shows the tip panel; for example score 3 hides it and
				// score 0 shows it.
				reviewModel.tipPanel.setVisible(score <= 0);
				break;
			case 2:
				// Let the view offer the store review; report it as not done otherwise
				Optional<ReviewView> view = getView();
				// No view, a null result or FALSE all count as declined at once; only TRUE leaves
				// the outcome to one of the two ResultCallbacks, index 0 meaning accepted and
				// index 1 declined.
				if (!view.isPresent() || !Boolean.TRUE.equals(view.get().onDecision(
						new ResultCallback(this, 0),
						new ResultCallback(this, 1)
				))) {
					emitStoreReview(false);
				}
				break;
		}
	}

	/**
	 * Carries the boolean as the event payload, true only when the view ran the accept callback.
	 */
	public final void emitStoreReview(boolean result) {
		events.onNext(new ReviewEvent(ReviewEvent.Type.STORE_REVIEW_FINISHED, result));
	}
}
