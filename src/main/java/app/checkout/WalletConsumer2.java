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
import app.screens.OrderViewModel;
import app.text.LabelText;
import util.Pair;
import app.ui.factory.DetailPresenter;
import app.ui.factory.TransitionFactory;
import app.ui.presenter.ObjectFactory;
import util.Lists;
import util.Tuple;
import app.viewstate.PaymentScreenState;
import app.wallet.WalletNotice;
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
public final class WalletConsumer2 implements Consumer {
    public final int kind;
    public final OrderFlowPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                OrderFlowPresenter orderFlowPresenter = this.presenter;
                WalletListResponse walletListResponse = (WalletListResponse) value;
                // Cached for kind 2, which picks a wallet from it when funds are short.
                orderFlowPresenter.walletInfo.wallets = walletListResponse.wallets;
                return;
            case 1:
                OrderViewModel orderViewModel = this.presenter;
                orderViewModel.post((ViewEvent) orderViewModel.k.apply(PaymentScreenState.EventType.SHOW_PROGRESS, Boolean.TRUE));
                return;
            case 2:
                OrderFlowPresenter orderFlowPresenter2 = this.presenter;
                List list = (List) value;
                Objects.requireNonNull(orderFlowPresenter2);
                // A non-empty list means payment can go on. An empty list starts the
                // not-enough-funds flow.
                if (!list.isEmpty()) {
                    ((PaymentSelector) orderFlowPresenter2.routeModel.paymentSelector).setItems(list);
                    orderFlowPresenter2.proceed();
                    return;
                }
                int code = WalletNotice.CODE;
                EventTracker.logEvent("Wallet_NotEnoughFunds");
                Disposable[] subscriptions = new Disposable[1];
                DetailPresenter detailPresenter = orderFlowPresenter2.interactor;
                List wallets = orderFlowPresenter2.walletInfo.wallets;
                // Picks the active wallet with the smallest PRIORITY key. Gives null if no wallet
                // list has been received yet or no wallet is active.
                DeviceId walletId = wallets != null
                        ? (DeviceId) wallets.stream().filter(FilterPredicate.ACTIVE)
                        .min(Comparator.comparing(Keys.PRIORITY)).map(IdMappers.WALLET_ID).orElse(null) : null;
                ObjectFactory objectFactory = new ObjectFactory(detailPresenter, orderFlowPresenter2.routeModel, walletId);
                app.ui.factory.StateUpdater action = new app.ui.factory.StateUpdater(detailPresenter, 19);
                // The result goes to kind 14 (the default case), which runs the payment method
                // check again when it gets false.
                subscriptions[0] = detailPresenter.requestCache.request(orderFlowPresenter2, objectFactory, action).map(StateMapper.GET_FINISHED).subscribe(new WalletConsumer2(orderFlowPresenter2, 14));
                orderFlowPresenter2.disposables.addAll(subscriptions);
                return;
            case 3:
                OrderViewModel orderViewModel2 = this.presenter;
                Throwable th = (Throwable) value;
                Objects.requireNonNull(orderViewModel2);
                // Skipped and cancelled requests are expected, so they are only warned. Every
                // other failure is logged as an error.
                if (th == BaseClient.SKIPPED || th == BaseClient.CANCELLED) {
                    orderViewModel2.logger.logWarning(th, "Error on wallet balance validation.");
                    return;
                } else {
                    orderViewModel2.logger.logError(th, "Error on wallet balance validation.");
                    return;
                }
            case 4:
                OrderFlowPresenter orderFlowPresenter3 = this.presenter;
                ProfileResult profileResult = (ProfileResult) value;
                Objects.requireNonNull(orderFlowPresenter3);
                boolean hasProfile = false;
                // Both null and the EMPTY sentinel count as no profile. Then the previous wallet
                // title stays and the wallet is not hidden.
                if (profileResult != null && profileResult != ProfileResult.EMPTY) {
                    hasProfile = true;
                }
                if (hasProfile) {
                    orderFlowPresenter3.walletTitle = profileResult.profile.paymentSettings.walletTitle;
                }
                orderFlowPresenter3.walletHidden = hasProfile && profileResult.profile.paymentSettings.walletVisibility == Visibility.HIDDEN;
                orderFlowPresenter3.updateWalletState();
                return;
            case 5:
                this.presenter.showServiceClasses();
                return;
            case 6:
                OrderViewModel orderViewModel3 = this.presenter;
                PaymentScreenState.PaymentTypeInfo paymentTypeInfo = (PaymentScreenState.PaymentTypeInfo) value;
                orderViewModel3.post((ViewEvent) orderViewModel3.k.apply(PaymentScreenState.EventType.SHOW_PAYMENT_TYPE, paymentTypeInfo));
                return;
            case 7:
                OrderFlowPresenter orderFlowPresenter4 = this.presenter;
                Tuple tuple = (Tuple) value;
                Objects.requireNonNull(orderFlowPresenter4);
                ResponseHolder responseHolder = (EstimateResult) tuple.first;
                Long l = responseHolder != null ? ((EtaResponse) responseHolder.body).durationMillis : null;
                String minutes;
                String unit;
                // A missing or zero duration clears the hint. Durations under a minute show as 1,
                // and the division floors: 30000 ms gives 1, 150000 ms gives 2.
                if (l != null && l.longValue() != 0) {
                    minutes = orderFlowPresenter4.formatters.time().formatMinutes(Math.max(l.longValue(), 60000L) / 60000);
                    unit = orderFlowPresenter4.getStrings().minutesUnit();
                } else {
                    minutes = null;
                    unit = null;
                }
                OptionsPanel optionsPanel = orderFlowPresenter4.optionsPanel;
                // Only the first option carries the ETA hint. A null hint clears it.
                if (Lists.isNotEmpty(optionsPanel.items)) {
                    optionsPanel.items.get(0).setHint(minutes != null ? new LabelText(minutes, unit) : null);
                }
                return;
            case 8:
                OrderFlowPresenter orderFlowPresenter5 = this.presenter;
                List list2 = (List) value;
                orderFlowPresenter5.serviceClasses = list2;
                // Keeps the current selection if it is still in the new list, otherwise selects
                // the first item. A null or empty list skips selection but still refreshes.
                if (Lists.isNotEmpty(list2)) {
                    Iterator it = Lists.orEmpty(orderFlowPresenter5.serviceClasses).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            orderFlowPresenter5.selectServiceClass(0);
                            break;
                        } else if (((ItemRef) ((ValuePair) it.next()).first).equals(orderFlowPresenter5.selectedServiceClass)) {
                            break;
                        }
                    }
                }
                orderFlowPresenter5.showServiceClasses();
                return;
            case 9:
                OrderFlowPresenter orderFlowPresenter6 = this.presenter;
                Map map = (Map) value;
                Objects.requireNonNull(orderFlowPresenter6);
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    // Merges into the existing values. Items missing from this map keep their
                    // earlier value.
                    orderFlowPresenter6.itemValues.put((ItemRef) entry.getKey(), (ItemValue) entry.getValue());
                }
                orderFlowPresenter6.showServiceClasses();
                return;
            case 10:
                OrderFlowPresenter orderFlowPresenter7 = this.presenter;
                orderFlowPresenter7.updateWalletState();
                io.reactivex.Observer routeSubject = orderFlowPresenter7.routePoints;
                RoutePlan routePlan = orderFlowPresenter7.routeModel.route;
                // Emits the route's coordinates, or an empty list if there is no route or a point has none.
                List points = Collections.emptyList();
                if (routePlan != null) {
                    int count = routePlan.pointCount();
                    ArrayList collected = new ArrayList<>(count);
                    points = collected;
                    for (int index = 0; index < count; index++) {
                        Coordinates coordinates = routePlan.pointAt(index).getCoordinates();
                        if (coordinates == null) {
                            orderFlowPresenter7.logger.logMessage("Null point in route.");
                            // The partly filled list is dropped, so a route is never emitted with
                            // points missing.
                            points = Collections.emptyList();
                            break;
                        }
                        collected.add(coordinates);
                    }
                }
                routeSubject.onNext(points);
                return;
            case 11:
                this.presenter.showServiceClasses();
                return;
            case 12:
                OrderFlowPresenter orderFlowPresenter8 = this.presenter;
                Pair pair = (Pair) value;
                Objects.requireNonNull(orderFlowPresenter8);
                Optional optional = (Optional) pair.first;
                List list3 = (List) pair.second;
                // Both maps are rebuilt on every emission. An item that is not in the index loses
                // its earlier entry.
                orderFlowPresenter8.serviceClassStates.clear();
                orderFlowPresenter8.routes.clear();
                // With no index, every item gets a null label and detail with the flag true. With
                // an index, only the items found get entries, with the flag false.
                if (optional.isPresent()) {
                    Map<ItemRef, Availability> availabilityMap = ((AvailabilityIndex) optional.get()).lookup(new HashSet<>(list3));
                    for (Object element : Lists.orEmpty(orderFlowPresenter8.serviceClasses)) {
                        ItemRef itemRef = (ItemRef) ((ValuePair) element).first;
                        Availability itemAvailability = availabilityMap.get(itemRef);
                        if (itemAvailability != null) {
                            orderFlowPresenter8.serviceClassStates.put(itemRef, new PaymentScreenState.ItemAvailability(itemAvailability.label, itemAvailability.detail, false));
                            // A null polyline stores a null route for that item rather than
                            // removing the key.
                            orderFlowPresenter8.routes.put(itemRef, itemAvailability.polyline != null ? new Route(itemAvailability.polyline) : null);
                        }
                    }
                } else {
                    for (Object element : Lists.orEmpty(orderFlowPresenter8.serviceClasses)) {
                        orderFlowPresenter8.serviceClassStates.put((ItemRef) ((ValuePair) element).first, new PaymentScreenState.ItemAvailability(null, null, true));
                    }
                }
                orderFlowPresenter8.showServiceClasses();
                orderFlowPresenter8.refreshPaymentMethods();
                return;
            case 13:
                OrderFlowPresenter orderFlowPresenter9 = this.presenter;
                OrderEvent orderEvent = (OrderEvent) value;
                Collection collection = orderFlowPresenter9.routeMapper.toPoints(orderEvent.getItems());
                RouteUpdater.apply(orderFlowPresenter9.routeModel, new ArrayList<>(collection));
                return;
            default:
                OrderFlowPresenter orderFlowPresenter10 = this.presenter;
                Boolean bool = (Boolean) value;
                Objects.requireNonNull(orderFlowPresenter10);
                // True needs no action.
                if (!bool.booleanValue()) {
                    orderFlowPresenter10.checkPaymentMethods();
                    return;
                }
                return;
        }
    }

    public WalletConsumer2(OrderFlowPresenter orderFlowPresenter, int i) {
        this.kind = i;
        this.presenter = orderFlowPresenter;
    }
}
