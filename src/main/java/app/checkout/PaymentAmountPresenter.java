package app.checkout;

import app.amount.AmountPresenter;
import app.base.Event;
import app.base.ViewContext;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.events.PaymentAmountEvent;
import app.navigation.Navigator;
import app.orders.PresentedScreen;
import app.payment.display.AmountConsumer;
import app.payment.result.AmountUpdatedConsumer;
import app.screens.PreferenceKeys;
import app.state.AppAction;
import app.state.AppState;
import app.store.Store;
import app.sync2.ReadingUpdater;
import app.wallet.PaymentSource;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

/**
 * Screen for viewing and changing the amount of the bound payment source.
 */
public class PaymentAmountPresenter extends PresentedScreen<AmountPresenter> {

  public PaymentSource paymentSource;

  public PaymentAmountPresenter(Store<AppState, AppAction> data) {
    super(data);
    messageFactory = PreferenceKeys.MESSAGE_MAPPER;
  }

  @Override
  public void handleEvent(Event event) {
    PaymentAmountEvent amountEvent = (PaymentAmountEvent) event;
    switch (((PaymentAmountEvent.Type) amountEvent.type).ordinal()) {
      case 0: {
        finish();
        break;
      }
      case 1: {
        // A null payload throws on unboxing. The updater must be a ReadingUpdater or the cast
        // fails.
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
  public void onShow() {
    super.onShow();
    // bindData must run first, because paymentSource is set only there.
    disposables.addAll(new Disposable[] {
        paymentSource.observeAmount()
            .subscribe(new AmountConsumer(this))});
  }

  @Override
  public void bindData(AppComponent bundle) {
    AppComponentImpl component = (AppComponentImpl) bundle;
    ViewContext context = component.coreComponent.viewContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    presenter = new AmountPresenter(context);
    paymentSource = component.paymentSource();
  }

  @Override
  public Navigator.Transition getTransition() {
    return Navigator.Transition.FADE;
  }
}
