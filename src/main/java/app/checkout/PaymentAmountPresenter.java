/*
 * Shows a payment amount and lets the user change it, for a payment source taken from the app
 * component. bindData must run before onStart or handleEvent, because it sets both the view
 * presenter and paymentSource, which those methods read. onStart subscribes AmountConsumer to the
 * source's amount stream, and an amount event sends a new value through the source's updater to
 * AmountUpdatedConsumer. Both subscriptions go into the shared disposables.
 */
package app.checkout;

import app.amount.AmountPresenter;
import app.mvp.Event;
import ui.ViewModelOwner;
import app.data.Data;
import app.di.AppComponent;
import app.events.PaymentAmountEvent;
import actor.Navigator;
import app.orders.PresentedScreen;
import app.payment.display.AmountConsumer;
import app.payment.result.AmountUpdatedConsumer;
import app.screens.PreferenceKeys;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.framework.Factory;
import app.sync2.ReadingUpdater;
import app.wallet.PaymentSource;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class PaymentAmountPresenter extends PresentedScreen<AmountPresenter> {

  public PaymentSource paymentSource;

  public PaymentAmountPresenter(Factory<ScreenState, ScreenAction> data) {
    super(data);
    messageFactory = PreferenceKeys.MESSAGE_MAPPER;
  }

  @Override
  public void handleEvent(app.mvp.Event event) {
    PaymentAmountEvent amountEvent = (PaymentAmountEvent) event;
    // Branches follow the enum ordinal, so reordering PaymentAmountEvent.Type changes which branch
    // runs; ordinals other than 0 and 1 do nothing.
    switch (((PaymentAmountEvent.Type) amountEvent.type).ordinal()) {
      case 0: {
        close();
        break;
      }
      case 1: {
        // The payload must be a boxed Double, since a null payload fails on unboxing, and the
        // source's updater must be a ReadingUpdater for the cast below.
        double amount = (Double) amountEvent.data;
        disposables.addAll(new Disposable[] {
            ((ReadingUpdater) paymentSource.updater)
                .update(amount)
                .subscribe(new AmountUpdatedConsumer(this))});
        break;
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    disposables.addAll(new Disposable[] {
        paymentSource.observeAmount()
            .subscribe(new AmountConsumer(this))});
  }

  @Override
  public void bindData(Data bundle) {
    AppComponent component = (AppComponent) bundle;
    ViewModelOwner context = component.host.viewModelOwner();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    presenter = new AmountPresenter(context);
    paymentSource = component.paymentSource();
  }

  /** The new amount is stored: the screen has done its job. */
  public void onRequestFinished() {
    close();
  }

  @Override
  public Navigator.Transition getTransition() {
    return Navigator.Transition.FADE;
  }
}
