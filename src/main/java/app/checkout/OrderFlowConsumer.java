/*
 * One Consumer class that the order flow presenter builds with a kind number to get each of its Rx
 * callbacks. accept switches on that kind and casts the value to what the kind expects: wallet
 * lists, profile results, ETA tuples, service class lists, item values, availability pairs or
 * order events. Most handlers write into the presenter's fields and then redraw through
 * showServiceClasses or updateWalletState. Kind 2 chains on to a new kind 14 instance, which takes
 * the default branch.
 */
package app.checkout;

import app.analytics.EventTracker;
import app.availability.Availability;
import app.availability.AvailabilityIndex;
import app.client.BaseClient;
import app.core.Keys;
import app.domain.Coordinates;
import model.DeviceId;
import items.ItemRef;
import app.mapping.IdMappers;
import app.mvp.ViewEvent;
import app.orderapi.EstimateResult;
import events.OrderEvent;
import app.orderevents.ResponseHolder;
import app.orders.StateMapper;
import app.panel.OptionsPanel;
import app.values.ItemValue;
import app.profile.ProfileResult;
import app.protocol.EtaResponse;
import app.protocol.Visibility;
import app.protocol.WalletListResponse;
import app.routing.RoutePlan;
import app.routing.RouteUpdater;
import app.text.LabelText;
import util.Pair;
import app.ui.factory.DetailPresenter;
import app.ui.factory.TransitionFactory;
import app.ui.presenter.ObjectFactory;
import util.Lists;
import util.Tuple;
import app.viewstate.PaymentScreenState;
import app.wallets.PaymentSelector;
import collections.ValuePair;
import routes.Route;
import selection.FilterPredicate;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;


import java.util.Comparator;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Rx callback shared by the order flow, with kind selecting the handler. Kinds above 13 expect a
 * Boolean and run the payment method check again when it is false.
 */
public final class OrderFlowConsumer implements Consumer {
    /**
     * Fixed at construction, so each instance handles only its one kind for its whole life.
     */
    public final int kind;
    public final OrderFlowPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 is wired to a stream of any other
                // type.
                WalletListResponse walletListResponse = (WalletListResponse) value;
                // Cached for kind 2, which picks a wallet from it when funds are short.
                presenter.walletInfo.wallets = walletListResponse.wallets;
                return;
            case 1:
                // Ignores the value and posts a SHOW_PROGRESS command with TRUE, built by
                // orderCommands.
                presenter.post((ViewEvent) presenter.orderCommands.apply(PaymentScreenState.EventType.SHOW_PROGRESS, Boolean.TRUE));
                return;
            case 2:
                List wallets = (List) value;
                // requireNonNull fails fast on a null presenter before any of its fields is
                // touched; the same guard opens several branches below.
                Objects.requireNonNull(presenter);
                // A non-empty list means payment can go on. An empty list starts the
                // not-enough-funds flow.
                if (!wallets.isEmpty()) {
                    ((PaymentSelector) presenter.routeModel.paymentSelector).setItems(wallets);
                    // proceed runs only after the selector holds the new list.
                    presenter.proceed();
                    return;
                }
                EventTracker.logEvent("Wallet_NotEnoughFunds");
                // A one-slot array holds the subscription so it can be handed to disposables
                // through addAll.
                Disposable[] subscriptions = new Disposable[1];
                DetailPresenter detailPresenter = presenter.interactor;
                List cachedWallets = presenter.walletInfo.wallets;
                // Picks the active wallet with the smallest PRIORITY key. Gives null if no wallet
                // list has been received yet or no wallet is active.
                DeviceId walletId = cachedWallets != null
                        ? (DeviceId) cachedWallets.stream().filter(FilterPredicate.ACTIVE)
                        .min(Comparator.comparing(Keys.PRIORITY)).map(IdMappers.WALLET_ID).orElse(null) : null;
                // The factory gets the chosen wallet id, which may be null when no active wallet
                // was found.
                ObjectFactory objectFactory = new ObjectFactory(detailPresenter, presenter.routeModel, walletId);
                // A StateUpdater of kind 19 is the action the request runs with.
                app.ui.factory.StateUpdater action = new app.ui.factory.StateUpdater(detailPresenter, 19);
                // The result goes to kind 14 (the default case), which runs the payment method
                // check again when it gets false.
                subscriptions[0] = detailPresenter.requestCache.request(presenter, objectFactory, action).map(StateMapper.GET_FINISHED).subscribe(new OrderFlowConsumer(presenter, 14));
                // Added to the presenter's disposables, so disposing that set also stops this
                // request.
                presenter.disposables.addAll(subscriptions);
                return;
            case 3:
                // Identity checks below: only the exact SKIPPED and CANCELLED instances count as
                // expected, and an equal but different error object is logged as an error.
                Throwable error = (Throwable) value;
                Objects.requireNonNull(presenter);
                // Skipped and cancelled requests are expected, so they are only warned. Every
                // other failure is logged as an error.
                if (error == BaseClient.SKIPPED || error == BaseClient.CANCELLED) {
                    presenter.logger.logWarning(error, "Error on wallet balance validation.");
                    return;
                } else {
                    presenter.logger.logError(error, "Error on wallet balance validation.");
                    return;
                }
            case 4:
                ProfileResult profileResult = (ProfileResult) value;
                Objects.requireNonNull(presenter);
                boolean hasProfile = false;
                // Both null and the EMPTY sentinel count as no profile. Then the previous wallet
                // title stays and the wallet is not hidden.
                if (profileResult != null && profileResult != ProfileResult.EMPTY) {
                    hasProfile = true;
                }
                if (hasProfile) {
                    // The title is copied only when there is a profile.
                    presenter.walletTitle = profileResult.profile.paymentSettings.walletTitle;
                }
                // A profile whose wallet visibility is HIDDEN gives true; any other visibility, or
                // no profile, gives false.
                presenter.walletHidden = hasProfile && profileResult.profile.paymentSettings.walletVisibility == Visibility.HIDDEN;
                // Redraws the wallet part from the updated title and flag.
                presenter.updateWalletState();
                return;
            case 5:
                // Only redraws the service classes; the value is ignored.
                this.presenter.showServiceClasses();
                return;
            case 6:
                PaymentScreenState.PaymentTypeInfo paymentTypeInfo = (PaymentScreenState.PaymentTypeInfo) value;
                // Forwards the payment type info unchanged as a SHOW_PAYMENT_TYPE command.
                presenter.post((ViewEvent) presenter.orderCommands.apply(PaymentScreenState.EventType.SHOW_PAYMENT_TYPE, paymentTypeInfo));
                return;
            case 7:
                Tuple tuple = (Tuple) value;
                Objects.requireNonNull(presenter);
                // Only the tuple's first element is read; it is treated as an estimate result
                // whose body is an EtaResponse.
                ResponseHolder responseHolder = (EstimateResult) tuple.first;
                // A null estimate gives a null duration, which clears the hint below.
                Long durationMillis = responseHolder != null ? ((EtaResponse) responseHolder.body).durationMillis : null;
                String minutes;
                String unit;
                // A missing or zero duration clears the hint. Durations under a minute show as 1,
                // and the division floors: 30000 ms gives 1, 150000 ms gives 2.
                if (durationMillis != null && durationMillis.longValue() != 0) {
                    minutes = presenter.formatters.time().formatMinutes(Math.max(durationMillis.longValue(), 60000L) / 60000);
                    // The unit text comes from the presenter's strings and is set only together
                    // with the minutes.
                    unit = presenter.getStrings().minutesUnit();
                } else {
                    minutes = null;
                    unit = null;
                }
                OptionsPanel optionsPanel = presenter.optionsPanel;
                // Only the first option carries the ETA hint. A null hint clears it.
                if (Lists.isNotEmpty(optionsPanel.items)) {
                    optionsPanel.items.get(0).setHint(minutes != null ? new LabelText(minutes, unit) : null);
                }
                return;
            case 8:
                List serviceClasses = (List) value;
                // Stored before selection, so the loop and selectServiceClass both see the new
                // list.
                presenter.serviceClasses = serviceClasses;
                // Keeps the current selection if it is still in the new list, otherwise selects
                // the first item. A null or empty list skips selection but still refreshes.
                if (Lists.isNotEmpty(serviceClasses)) {
                    Iterator it = Lists.orEmpty(presenter.serviceClasses).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            presenter.selectServiceClass(0);
                            break;
                        } else if (((ItemRef) ((ValuePair) it.next()).first).equals(presenter.selectedServiceClass)) {
                            break;
                        }
                    }
                }
                presenter.showServiceClasses();
                return;
            case 9:
                // The map goes from item ref to item value.
                Map map = (Map) value;
                Objects.requireNonNull(presenter);
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    // Merges into the existing values. Items missing from this map keep their
                    // earlier value.
                    presenter.itemValues.put((ItemRef) entry.getKey(), (ItemValue) entry.getValue());
                }
                // Redraws after every merge, even when the map was empty.
                presenter.showServiceClasses();
                return;
            case 10:
                // The wallet state is refreshed before the route is emitted.
                presenter.updateWalletState();
                // The route points go out through the presenter's routePoints observer.
                io.reactivex.Observer routeSubject = presenter.routePoints;
                RoutePlan routePlan = presenter.routeModel.route;
                // Emits the route's coordinates, or an empty list if there is no route or a point has none.
                List points = Collections.emptyList();
                if (routePlan != null) {
                    int count = routePlan.pointCount();
                    // Sized to the point count; a plan of 3 points that all have coordinates emits
                    // all 3, in route order.
                    ArrayList collected = new ArrayList<>(count);
                    points = collected;
                    for (int index = 0; index < count; index++) {
                        Coordinates coordinates = routePlan.pointAt(index).getCoordinates();
                        if (coordinates == null) {
                            presenter.logger.logMessage("Null point in route.");
                            // The partly filled list is dropped, so a route is never emitted with
                            // points missing.
                            points = Collections.emptyList();
                            break;
                        }
                        collected.add(coordinates);
                    }
                }
                // Emits exactly once per call, even when the list is empty.
                routeSubject.onNext(points);
                return;
            case 11:
                // Only redraws the service classes; the value is ignored.
                this.presenter.showServiceClasses();
                return;
            case 12:
                Pair pair = (Pair) value;
                Objects.requireNonNull(presenter);
                // The pair's first part is an Optional availability index and its second part is
                // the list of items to look up.
                Optional optional = (Optional) pair.first;
                List items = (List) pair.second;
                // Both maps are rebuilt on every emission. An item that is not in the index loses
                // its earlier entry.
                presenter.serviceClassStates.clear();
                presenter.routes.clear();
                // With no index, every item gets a null label and detail with the flag true. With
                // an index, only the items found get entries, with the flag false.
                if (optional.isPresent()) {
                    // The lookup gets a HashSet of the items, so duplicates in the list are asked
                    // for only once.
                    Map<ItemRef, Availability> availabilityMap = ((AvailabilityIndex) optional.get()).lookup(new HashSet<>(items));
                    // Walks the stored service classes, not the looked-up list, so only classes
                    // already held by the presenter get entries.
                    for (Object element : Lists.orEmpty(presenter.serviceClasses)) {
                        ItemRef itemRef = (ItemRef) ((ValuePair) element).first;
                        Availability itemAvailability = availabilityMap.get(itemRef);
                        if (itemAvailability != null) {
                            presenter.serviceClassStates.put(itemRef, new PaymentScreenState.ItemAvailability(itemAvailability.label, itemAvailability.detail, false));
                            // A null polyline stores a null route for that item rather than
                            // removing the key.
                            presenter.routes.put(itemRef, itemAvailability.polyline != null ? new Route(itemAvailability.polyline) : null);
                        }
                    }
                } else {
                    for (Object element : Lists.orEmpty(presenter.serviceClasses)) {
                        presenter.serviceClassStates.put((ItemRef) ((ValuePair) element).first, new PaymentScreenState.ItemAvailability(null, null, true));
                    }
                }
                // Redraws the classes, then refreshes the payment methods, in that order.
                presenter.showServiceClasses();
                presenter.refreshPaymentMethods();
                return;
            case 13:
                OrderEvent orderEvent = (OrderEvent) value;
                // routeMapper turns the event's items into route points, and they are copied into
                // a new ArrayList before RouteUpdater applies them to the route model.
                Collection collection = presenter.routeMapper.toPoints(orderEvent.getItems());
                RouteUpdater.apply(presenter.routeModel, new ArrayList<>(collection));
                return;
            default:
                // The value is unboxed below, so a null value throws NullPointerException.
                Boolean passed = (Boolean) value;
                Objects.requireNonNull(presenter);
                // True needs no action.
                if (!passed.booleanValue()) {
                    // Running the check again may lead back into kind 2, which can start another
                    // not-enough-funds request.
                    presenter.checkPaymentMethods();
                    return;
                }
                return;
        }
    }

    /**
     * The presenter is stored as given; the branches that touch its fields check it for null
     * first.
     */
    public OrderFlowConsumer(OrderFlowPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
