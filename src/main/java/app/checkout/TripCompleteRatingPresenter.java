/*
 * Runs the end-of-trip screen for one trip: it shows payment status and the current rating,
 * collects a star rating and an optional comment, may ask for a store review, then sends the
 * rating and closes. bindData must run before onShow and the handlers, since it sets the
 * formatter, store review launcher and trip interactor they use. A high rating or an explicit
 * request goes through requestStoreReview, which either launches a store review or submits at
 * once. The store review result event also submits.
 */
package app.checkout;

import app.analytics.Analytics;
import app.analytics.CountParams;
import app.base.Event;
import screen.ViewContext;
import app.commands.TripRatingCommand;
import app.data.Data;
import app.di.AppComponent;
import app.dispatch.MessageMapper;
import domain.PaymentErrorEvent;
import app.events.TripRatingEvent;
import app.orders.PresentedScreen;
import app.payment.status.PaymentStatus;
import app.payment.status.PaymentStatusView;
import app.rating.RatingMessages;
import app.rating.api.TripRater;
import app.requests.RateTripRequest;
import app.review.ReviewPresenter;
import app.rx.mapping.OfferQuery;
import app.rx.mapping.StoreReviewLauncher;
import app.state.ScreenState;
import app.state.AppState;
import wallet.WalletEvent;
import app.framework.Factory;
import app.tracking.RatingParams;
import app.ui.factory.DetailPresenter;
import app.ui.factory.DetailResultHandler;
import app.ui.factory.TripDetailRequest;
import app.util.Pair;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class TripCompleteRatingPresenter extends PresentedScreen<ReviewPresenter> {

  public final WalletEvent trip;

  public DetailPresenter tripInteractor;
  public String ratingComment;
  /**
   * Whole stars from 0; it stays 0 until a rating event arrives, and that value is what gets shown
   * and submitted.
   */
  public int rating = 0;
  public StoreReviewLauncher storeReviewHelper;
  public OfferQuery formatter;


  public TripCompleteRatingPresenter(Factory<ScreenState, app.state.ScreenAction> data, WalletEvent trip) {
    super(data);
    this.trip = trip;

    messageFactory = RatingMessages.MESSAGE_MAPPER;
  }

  @Override
  public void handleEvent(app.mvp.Event event) {
    TripRatingEvent ratingEvent = (TripRatingEvent) event;
    // Branches follow the TripRatingEvent.Type ordinal; ordinal 3 and any past 6 are ignored.
    switch (((TripRatingEvent.Type) ratingEvent.type).ordinal()) {
      case 0:
        exitMode = ExitMode.PICKUP_LOCATION;
        close();
        break;
      case 1: {
        Analytics.track("TripComplete_TripDetailsClick");

        DetailPresenter interactor = tripInteractor;
        TripDetailRequest request = new TripDetailRequest(interactor, trip, 7);
        DetailResultHandler handler = new DetailResultHandler(interactor, 26);
        disposables.addAll(new Disposable[] {
            interactor.requestCache.request(this, request, handler)
                .flatMapCompletable(MessageMapper.NOOP)
                .subscribe()});
        break;
      }
      case 2:
        // Math.round rounds half up: 3.5 becomes 4 and falls through to the store review path,
        // while 3.4 becomes 3 and only redraws the rating.
        rating = Math.round((Float) ratingEvent.data);
        if (rating < 4) {
          dispatch(messageFactory.apply(TripRatingCommand.Type.SHOW_RATING, rating));
          break;
        }
        // a high rating goes on to the store review request
      case 5:
        requestStoreReview();
        break;
      case 4:
        // Only stored here; it is sent along with the rating in submitRating.
        ratingComment = (String) ratingEvent.data;
        break;
      case 6: {
        // A true payload records a launch and reports the stored attempt count, false only logs,
        // and either way the rating is then submitted.
        if ((Boolean) ratingEvent.data) {
          storeReviewHelper.recordLaunch();
          int attempts = storeReviewHelper.preferences.getInt(StoreReviewLauncher.LAUNCH_ATTEMPTS, 0);
          Analytics.trackWithParams("Trip_AppReviewRequest", new CountParams(attempts, 5));
        } else {
          logger.error("Error on request store review");
        }

        submitRating();
        break;
      }
    }
  }

  @Override
  public void onShow() {
    super.onShow();

    PaymentErrorEvent error = trip.getPayment();
    // An operation id exists only when the trip has a payment error, and it is encoded from that
    // error's id.
    String operationId = error != null ? formatter.encoder.encode(error.id) : null;
    int status = PaymentStatus.resolve(trip, Boolean.TRUE);
    PaymentStatusView.State paymentState =
        new PaymentStatusView.State(status, trip.getOrigin(), operationId, trip.getStatus());
    dispatch(messageFactory.apply(TripRatingCommand.Type.SHOW_PAYMENT_STATUS, new Pair<>(paymentState, error)));
    // The rating is drawn after the payment status and trip type, with its current value, which is
    // 0 on a first show.
    applyType(trip.getType());
    dispatch(messageFactory.apply(TripRatingCommand.Type.SHOW_RATING, rating));
  }

  @Override
  public void bindData(Data component) {
    AppComponent appComponent = (AppComponent) component;
    ViewContext context = appComponent.coreComponent.viewContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    presenter = new ReviewPresenter(context);

    OfferQuery query = appComponent.reviewComponent.offerQuery();
    Objects.requireNonNull(query, "Cannot return null from a non-@Nullable component method");
    formatter = query;
    StoreReviewLauncher launcher = appComponent.reviewComponent.storeReviewLauncher();
    Objects.requireNonNull(launcher, "Cannot return null from a non-@Nullable component method");
    storeReviewHelper = launcher;

    tripInteractor = appComponent.detailPresenterProvider.get();
  }

  public final void submitRating() {
    TripRater rater = (AppState) getState();
    // Without a state no rating request is sent, but the analytics event and the close below still
    // happen.
    if (rater != null) {
      RateTripRequest request = new RateTripRequest(trip.getId(), Integer.valueOf(rating));
      request.comment = ratingComment;
      rater.rateTrip(request, null, null);
    }

    double ratingValue = rating;
    Analytics.trackWithParams("TripComplete_Rate", new RatingParams(ratingValue, 1));

    exitMode = ExitMode.PICKUP_LOCATION;
    close();
  }

  public final void requestStoreReview() {
    StoreReviewLauncher launcher = storeReviewHelper;
    boolean launchReview = false;
    // only a top rating asks for a store review, and not more often than the launch interval
    if (rating == 5) {
      long lastLaunch = launcher.preferences.getLong(StoreReviewLauncher.LAST_LAUNCHED, 0L);
      // With no stored launch time the default 0 is used, so the whole clock value is compared
      // with launchInterval; a rating of 4 or less never launches.
      if (launcher.clock.now() - lastLaunch >= launcher.launchInterval) {
        launchReview = true;
      }
    }
    // Without a launch the rating is submitted at once; with one, nothing is submitted here and
    // submitting is left to the type-6 event handler.
    if (launchReview) {
      dispatch(messageFactory.apply(TripRatingCommand.Type.LAUNCH_STORE_REVIEW, null));
    } else {
      submitRating();
    }
  }
}
