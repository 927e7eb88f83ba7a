/*
 * Routes each value from one of the order screen's Rx streams to a single branch of accept, picked
 * by the kind fixed at construction. The result is written into the shared OrderPresenter: into
 * its fields, into its waitingSubject, or into the messages it posts. Cases 1 and 12 act as a pair
 * on waitingSubject. Case 3 fills cartState's url, providerId, method and externalBrowser, and
 * case 15 later reads them to open delivery, so case 15 gives sensible output only after case 3
 * has run. Kinds outside 0 to 16 take the default location request.
 */
package app.checkout;

import app.state.AppState;
import wallet.WalletEvent;
import debts.DebtInfo;
import delivery.DeliveryMethod;
import deliveryapi.DeliveryResponse;
import deliveryconfig.DeliveryConfig;
import deliveryconfig.DeliveryRequest;
import deliveryconfig.DeliveryRequests;
import io.reactivex.functions.Consumer;
import location.LocationHelper;
import app.map.MapController;
import messages.OrderMessage;
import meta.MetaInfo;
import model.DeviceId;
import model.ProfileData;
import model.Query;
import model.RestrictedProfile;
import model.Transaction;
import orderevents.OrderEvent;
import domain.Order;
import app.common.PaymentResultEvent;
import store.Mappers;
import util.Pair;
import ui.ViewCommand;
import util.Lists;
import util.Strings;
import waypoints.Waypoint;
import waypoints.WaypointList;
import web.WebRequest;

import java.util.Optional;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Consumers for the order screen's streams, selected by {@link #kind}.
 */
public final class OrderPresenterConsumer implements Consumer {
    /**
     * Selects the branch of accept. Any value other than 0 to 16 takes the default branch.
     */
    public final int kind;
    /**
     * The same presenter is shared by every consumer built for the screen. Each branch reads or
     * writes its fields.
     */
    public final OrderPresenter presenter;

    public OrderPresenterConsumer(OrderPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        // Shared by case 0 and the default case.
        OrderMessage.Type requestType = OrderMessage.Type.REQUEST_LOCATION_SERVICES;
        // Used only as the loop index of case 13.
        int position = 0;
        // Each case casts value to the type its stream emits. A value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                final LocationHelper.ServicesRequest request = (LocationHelper.ServicesRequest) value;
                // Case 0 asks for location services at most once per presenter; the default case
                // below posts on every value.
                if (!presenter.locationRequested) {
                    presenter.post(presenter.messageFactory.apply(requestType, request));
                    // The flag is set only after the post, so it stays false if building or
                    // posting the message throws.
                    presenter.locationRequested = true;
                    return;
                }
                return;
            case 1:
                final Boolean finished = (Boolean) value;
                // The value is ignored. False is emitted before updateOrderState runs; case 12
                // emits true.
                presenter.waitingSubject.onNext(false);
                presenter.updateOrderState();
                return;
            case 2:
                final Boolean preorderEnabled = (Boolean) value;
                Objects.requireNonNull(presenter);
                // The same value is kept on the presenter and sent to the view, so the two always
                // agree.
                presenter.preorderEnabled = preorderEnabled;
                presenter.post(presenter.messageFactory.apply(OrderMessage.Type.SET_ONLY_PREORDERS, preorderEnabled));
                return;
            case 3:
                final Pair deliveryPair = (Pair) value;
                Objects.requireNonNull(presenter);
                // The first provider with a non-empty configUrl wins. When none has one, url and
                // providerId both become null.
                Iterator providers = Lists.orEmpty((List) deliveryPair.first).iterator();
                String configUrl;
                // This stays null unless a provider with a configUrl is found; it is written to
                // cartState.providerId either way.
                DeviceId deliveryProviderId = null;
                while (true) {
                    if (!providers.hasNext()) {
                        configUrl = null;
                        break;
                    }
                    DeliveryResponse.Provider provider = (DeliveryResponse.Provider) providers.next();
                    if (Strings.isNotEmpty(provider.configUrl)) {
                        configUrl = provider.configUrl;
                        deliveryProviderId = provider.providerId;
                        break;
                    }
                }
                // Captured before cartState is changed, so ENABLE_DELIVERY_ORDERS is posted only
                // when isEnabled actually flips.
                final boolean wasEnabled = presenter.cartState.isEnabled();
                // cartState is changed in place. Case 15 reads this same object, so these writes
                // decide how the next delivery request is built.
                DeliveryConfig cartState = presenter.cartState;
                // The location and providerId are always overwritten, even when no provider has a
                // configUrl.
                cartState.location = (Query) deliveryPair.second;
                cartState.providerId = deliveryProviderId;
                String providerUrl = configUrl;
                if (Strings.isNotEmpty(configUrl)) {
                    // The query part is cut from the stored url but still parsed below.
                    // "a/b?method=GET&externalBrowser=true" gives url "a/b", method 2 and
                    // externalBrowser true.
                    final int index = configUrl.indexOf("?");
                    if (index >= 0) {
                        providerUrl = configUrl.substring(0, index);
                    }
                }
                cartState.url = providerUrl;
                try {
                    // The full configUrl is parsed, query included, not the trimmed url. Keys
                    // other than externalBrowser and method are ignored.
                    final HashMap keyValuePairs = (HashMap) PaymentUtils.parseQueryParams(configUrl);
                    final String externalBrowser = (String) keyValuePairs.get("externalBrowser");
                    if (Strings.isNotEmpty(externalBrowser)) {
                        // Case-insensitive "true" enables it; any other value, or no value,
                        // disables it.
                        presenter.cartState.externalBrowser = Strings.areEqual(externalBrowser.toLowerCase(), "true");
                    } else {
                        presenter.cartState.externalBrowser = false;
                    }
                    final String method = (String) keyValuePairs.get("method");
                    // "GET" in any case gives method 2; any other value, including a missing one,
                    // gives 1.
                    if (Strings.isNotEmpty(method) && Strings.areEqual(method.toUpperCase(), "GET")) {
                        // Case 15 reads this value through DeliveryMethod.ordinal to choose
                        // between a query string and a request body.
                        presenter.cartState.method = 2;
                    } else {
                        presenter.cartState.method = 1;
                    }
                }
                catch (UnsupportedEncodingException ex) {
                    // Falls back to the same defaults as missing parameters.
                    presenter.cartState.logger.error(ex, "Error on encode delivery parameters.");
                    presenter.cartState.externalBrowser = false;
                    presenter.cartState.method = 1;
                }
                // The post carries the new isEnabled value, so after the post the view matches
                // what cartState now reports.
                if (presenter.cartState.isEnabled() != wasEnabled) {
                    presenter.post(new OrderMessage(OrderMessage.Type.ENABLE_DELIVERY_ORDERS, presenter.cartState.isEnabled()));
                    return;
                }
                return;
            case 4:
                // An empty Optional clears restrictedProfile to null.
                final RestrictedProfile restrictedProfile = (RestrictedProfile) ((Optional) value).orElse(null);
                Objects.requireNonNull(presenter);
                presenter.restrictedProfile = restrictedProfile;
                return;
            case 5:
                final Boolean created = (Boolean) value;
                Objects.requireNonNull(presenter);
                // Unboxing a null Boolean throws NullPointerException. Only a future current order
                // posts a notice.
                if (created) {
                    // The field is read once into a local for the check. The scheduled date and
                    // time below are read from the field again.
                    final WalletEvent currentOrder = presenter.currentOrder;
                    if (currentOrder != null && currentOrder.isFuture()) {
                        final OrderMessage.Type futureType = OrderMessage.Type.NOTIFY_FUTURE_ORDER_CREATED;
                        final OrderMessage.FutureOrder futureOrder = new OrderMessage.FutureOrder(presenter.currentOrder.getScheduledDate(), presenter.currentOrder.getScheduledTime());
                        presenter.post(presenter.messageFactory.apply(futureType, futureOrder));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // The event itself (a list of offers or the selection) is ignored.
                presenter.updateAddCardMessage();
                return;
            case 7:
                // The list is only stored; nothing is posted, so this case never updates the view
                // directly.
                this.presenter.predefinedDropoffs = (List) value;
                return;
            case 8:
                final List recent = (List) value;
                final OrderMessage.Type recentType = OrderMessage.Type.SHOW_RECENT_PLACES;
                // The list is passed through unchanged, empty lists included.
                presenter.post((ViewCommand) presenter.messageFactory.apply(recentType, recent));
                return;
            case 9:
                final PaymentResultEvent paymentResult = (PaymentResultEvent) value;
                // The payment result is ignored; any value triggers a reload.
                presenter.reload();
                return;
            case 10:
                final Pair pair = (Pair) value;
                Objects.requireNonNull(presenter);
                final Optional optional = (Optional) pair.first;
                final Object message;
                // The balance wins when present. Otherwise the second element, unboxed and so
                // required non-null, decides whether top-up is offered.
                if (optional.isPresent()) {
                    final OrderMessage.Type balanceType = OrderMessage.Type.SHOW_WALLET_BALANCE;
                    final Object balance = optional.get();
                    message = presenter.messageFactory.apply(balanceType, balance);
                } else {
                    // Suppose first is empty and second is true: SHOW_WALLET_TOP_UP is posted with
                    // true. When first holds a balance, SHOW_WALLET_BALANCE is posted and second
                    // is never read.
                    final boolean booleanValue = (Boolean) pair.second;
                    final OrderMessage.Type topUpType = OrderMessage.Type.SHOW_WALLET_TOP_UP;
                    final Boolean topUpAvailable = booleanValue;
                    message = presenter.messageFactory.apply(topUpType, topUpAvailable);
                }
                presenter.post((ViewCommand) message);
                return;
            case 11:
                final Optional optionalDebt = (Optional) value;
                Objects.requireNonNull(presenter);
                // Both the id and the debt are derived from the same Optional, so they are null
                // together.
                presenter.selectedOrder = (DeviceId) optionalDebt.map(Mappers.DEBT_ID).orElse(null);
                final OrderMessage.Type debtType = OrderMessage.Type.SHOW_WALLET_DEBT;
                // orElse returns the same DebtInfo that DEBT_ID mapped above, or null when the
                // Optional is empty.
                final DebtInfo debtInfo = (DebtInfo) optionalDebt.orElse(null);
                Transaction debt = null;
                if (debtInfo != null) {
                    // The items list must be non-null whenever debtInfo is present, or the
                    // iteration throws.
                    final Iterator<Transaction> iterator = debtInfo.items.iterator();
                    // The first item with a negative amount is the debt to show.
                    while (iterator.hasNext()) {
                        final Transaction item = iterator.next();
                        // Strictly below zero: a zero amount is not a debt. With no such item, or
                        // no debt info, null is posted.
                        if (item.amount < 0L) {
                            debt = item;
                            break;
                        }
                    }
                }
                presenter.post(presenter.messageFactory.apply(debtType, debt));
                return;
            case 12:
                // The order is stored before true is emitted, so anything reacting to
                // waitingSubject already sees the new currentOrder.
                presenter.currentOrder = (WalletEvent) value;
                presenter.waitingSubject.onNext(true);
                return;
            case 13:
                final PaymentResultEvent paymentResultEvent = (PaymentResultEvent) value;
                final WaypointList itineraryStack = presenter.itineraryStack;
                // The payment result is ignored. Only waypoints with a relative address are
                // re-notified, each with RelativeAddressLine.
                for (int count = itineraryStack.size(); position < count; ++position) {
                    final Waypoint waypoint = itineraryStack.get(position);
                    if (waypoint.hasRelativeAddress()) {
                        // Each matching waypoint is notified in place; the list itself is neither
                        // reordered nor resized.
                        itineraryStack.notifyChanged(position, waypoint, WaypointList.ChangeType.RelativeAddressLine);
                    }
                }
                return;
            case 14:
                final Query pendingOrder = (Query) value;
                // The value is kept on the presenter and set as the map's location even when the
                // map is not following.
                presenter.pendingOrder = pendingOrder;
                final MapController mapController = presenter.mapController;
                mapController.location = pendingOrder;
                // The map is moved to the location only while following; otherwise null is passed.
                mapController.showLocation(mapController.isFollowing() ? pendingOrder : null);
                mapController.refresh(true, true);
                return;
            case 15:
                final Pair profilePair = (Pair) value;
                // Meta is read at the moment the value arrives, so the latest meta goes into the
                // request.
                final MetaInfo metaInfo = presenter.store.meta.current();
                final ProfileData profileDetail = (ProfileData) profilePair.first;
                final String langCode = (String) profilePair.second;
                // Ordinal 0 sends the data as a request body, ordinal 1 as a query string; any
                // other ordinal returns without opening anything.
                int methodOrdinal = DeliveryMethod.ordinal(presenter.cartState.method);
                final WebRequest webRequest;
                if (methodOrdinal != 0) {
                    if (methodOrdinal != 1) {
                        return;
                    }
                    final String deliveryUrl = presenter.cartState.url;
                    // The request is built only after the method check, so an unknown method
                    // builds no request and opens nothing.
                    final DeliveryRequest deliveryRequest = DeliveryRequests.build(presenter.cartState.providerId, ((AppState) presenter.getState()).customer, profileDetail, metaInfo, langCode);
                    final String customerDataParam = deliveryRequest.key("customerData");
                    // The value is toString() URL-encoded, e.g. key "k" and data "d e" give "k=d%20e".
                    final String paramArgs = customerDataParam + "=" + android.net.Uri.encode(deliveryRequest.data.toString());
                    // The url had its query part removed in case 3, so a single "?" joins them:
                    // "a/b" gives "a/b?k=d".
                    final String urlWithArgs = deliveryUrl + "?" + paramArgs;
                    // In the external browser no WebRequest is built.
                    if (presenter.cartState.externalBrowser) {
                        presenter.post(new OrderMessage(OrderMessage.Type.OPEN_EXTERNAL_BROWSER, urlWithArgs));
                        return;
                    }
                    // No body is passed, so all customer data travels in the query string.
                    webRequest = new WebRequest(urlWithArgs, null);
                } else {
                    if (presenter.cartState.externalBrowser) {
                        // Reported only; the in-app request is still opened.
                        presenter.logger.report(new IllegalArgumentException("Unsupported delivery config: POST in external browser"));
                    }
                    final DeliveryRequest deliveryRequest = DeliveryRequests.build(presenter.cartState.providerId, ((AppState) presenter.getState()).customer, profileDetail, metaInfo, langCode);
                    final String customerDataParam = deliveryRequest.key("customerData");
                    // The form body (WebView.postUrl) carries the value URL-encoded too.
                    final String paramArgs = customerDataParam + "=" + android.net.Uri.encode(deliveryRequest.data.toString());
                    // getBytes() without arguments uses the platform default charset.
                    final byte[] bytes = paramArgs.getBytes();
                    // The url is used without a query, so the data travels only in the body.
                    webRequest = new WebRequest(presenter.cartState.url, bytes);
                }
                // Both the query and body branches reach this line. Only the external-browser
                // query path returns before it.
                presenter.openDelivery(webRequest);
                return;
            case 16:
                final Throwable throwable = (Throwable) value;
                // Case 16 only logs the error.
                presenter.logger.error(throwable, "Error on create delivery order");
                return;
            default:
                // Unlike case 0, this posts on every value.
                final LocationHelper.ServicesRequest locationRequest = (LocationHelper.ServicesRequest) value;
                presenter.post((ViewCommand) presenter.messageFactory.apply(requestType, locationRequest));
        }
    }
}
