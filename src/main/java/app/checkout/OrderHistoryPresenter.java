/*
 * Presents a list of orders together with the user's payment methods and hands the chosen method
 * back to whoever opened it. The first constructor pulls the payment API, formatter and offer
 * query from the app component held in the model. The second constructor splits a selection
 * argument into allowed ids, which go to the superclass, and preselected ids, which get their own
 * ListController. onStart fills in and then follows the payment methods and starts that second
 * controller. onDestroy stops both controllers and, when a status map exists, syncs the payment
 * statuses collected along the way.
 */
package app.checkout;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.appcompat.widget.SelectionArgs;

import app.api.OrderApi;
import app.common.CommonConsumers;
import app.data.PaymentMethod;
import app.di.AppComponent;
import app.framework.Factory;
import app.list.ListController;
import app.list.ListPresenter;
import model.DeviceId;
import app.screens.LoggingConsumer;
import app.rx.mapping.OfferQuery;
import app.state.AppState;
import app.session.SessionResult;
import app.session.SessionView;
import app.model.PaymentStatus;
import app.state.TitleState;
import app.ui.title.TitleCommand;
import app.watch.PaymentMethodsObserver;

import io.reactivex.disposables.Disposable;

public class OrderHistoryPresenter extends ListPresenter<SessionView, AppState, SessionResult> {
  public static final int INITIAL_INDEX = 0;

  public ListController<AppState> orderListController;
  public OfferQuery paymentMethods;
  /** The chosen payment method, read by whoever opened this list (StateMapper 10/12); null when none. */
  public Object chosenMethod;

  public OrderHistoryPresenter(Factory<app.state.ScreenState, app.state.ScreenAction> context, List<DeviceId> orders) {
    super(context, orders);

    // The component comes from the model, so the super constructor must have set the model before
    // this line runs.
    AppComponent component = (AppComponent) (((AppState) getModel()).component);
    api = new OrderApi(Objects.requireNonNull(component.payments.paymentApi(),
        "Cannot return null from a non-@Nullable component method"));
    formatter = Objects.requireNonNull(component.core.formatter(),
        "Cannot return null from a non-@Nullable component method");
    paymentMethods = Objects.requireNonNull(component.payments.offerQuery(),
        "Cannot return null from a non-@Nullable component method");
  }

  public OrderHistoryPresenter(Factory<app.state.ScreenState, app.state.ScreenAction> context, SelectionArgs cardLists) {
    this(context, (List) cardLists.allowed);

    // A null or empty selection becomes null, which leaves the controller with no initial list;
    // selectedIds then returns null.
    final List<DeviceId> initialOrders = (List) cardLists.selected;
    orderListController = new ListController<>(
        initialOrders != null && !initialOrders.isEmpty() ? initialOrders : null,
        (AppState) getModel());
  }

  @Override public void onDestroy() {
    disposables.clear();

    // The main controller is always stopped, while the second controller is stopped only when the
    // selection constructor created it; each is flagged stopped before its subscription is
    // disposed.
    ListController<AppState> controller = mainController;
    controller.stopped = true;
    Disposable subscription = controller.subscription;
    if (subscription != null) subscription.dispose();

    if (orderListController != null) {
      orderListController.stopped = true;
      subscription = orderListController.subscription;
      if (subscription != null) {
        subscription.dispose();
      }

      // Status syncing runs only when statusMap is set and the controller has collected statuses;
      // a successful result is ignored and an error goes to the logging consumer.
      if (statusMap != null) {
        Map<DeviceId, PaymentStatus> statuses = orderListController.statuses;
        if (statuses != null) {
          syncPaymentStatuses(statuses.values())
              .subscribe(CommonConsumers.IGNORE,
                  new LoggingConsumer(logger, 13));
        }
      }
    }
  }

  @Override public void onStart() {
    super.onStart();

    // The flag is inverted: with a compact title the command carries false, otherwise true.
    boolean compactTitle = ((TitleState) ((AppState) getModel()).titleState).compact;
    post(new TitleCommand(TitleCommand.Type.SHOW_FULL_TITLE, !compactTitle));

    // The methods already stored are added first, so the list is filled before the observer emits
    // anything.
    for (PaymentMethod method : paymentMethods.repository.getPaymentMethods()) {
      addPaymentMethod(method);
    }

    disposables.addAll(
        paymentMethods.repository.observePaymentMethods().subscribe(new PaymentMethodsObserver(this)));

    if (orderListController != null) orderListController.start();
  }

  /** The preselected entries (the two-list constructor's second list). */
  @Override public List<?> selectedIds() {
    // Null when the list constructor was used directly, or when the selection was empty.
    return orderListController != null ? orderListController.initial : null;
  }

  /** The chosen payment method is the result (chosenMethod) the opener reads. */
  @Override public void onChosen(app.data.PaymentMethod method) {
    // The result is stored before close() so that it is already set when the opener reads it.
    chosenMethod = method;
    close();
  }
}
