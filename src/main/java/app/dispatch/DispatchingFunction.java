/*
 * Implements one RxJava Function whose behaviour is picked by an integer kind fixed at
 * construction; apply casts the captured object and the input for that kind, then maps the value,
 * builds a follow-on Maybe, Single, Observable or Completable, or turns an error into a fallback
 * stream. The larger cases assemble a route result with its price quote, submit a card payment,
 * group vehicles, parse a JSON array of fallback server URLs from remote config and convert a
 * platform address. Several cases build further DispatchingFunction instances (kinds 4, 7 and 8)
 * so device registration chains compose. The only state across calls is the captured object, which
 * some cases change (selectedId, lastState, point, a route's polyline, JsonObject entries).
 */
package app.dispatch;

import android.app.Activity;
import android.location.Address;

import api.PaymentApi;
import auth.AuthException;
import billing.BillingController;
import callback.ErrorCallback;
import checkout.CheckoutController;
import events.PaymentResultEvent;
import common.Maybes;
import com.google.android.play.core.install.model.ActivityResult;
import config.RemoteConfig;
import config.ServerListLoader;
import config.ServerLookup;
import config.ServerResolver;
import config.TokenRefresh;
import country.Country;
import device.DeviceRegistry;
import domain.FareRule;
import domain.PaymentData;
import domain.PriceQuote;
import domain.PricingMode;
import domain.QuoteOption;
import domain.Ride;
import domain.RouteResponse;
import domain.Vehicle;
import app.sync.SyncController;
import app.cache.CacheKey;
import app.cache.ExpiringCache;
import app.cache.ExpiryFunction;
import entity.CurrencyCode;
import model.DeviceId;
import entity.LocationPoint;
import model.Money;
import model.ProfileData;
import model.ProfileKey;
import entity.Request;
import entity.Stop;
import entity.UpdateEvent;
import entity.UpdateResult;
import errors.Errors;
import events.OrderEvent;
import features.FeatureFlags;
import gateway.PaymentGateway;
import geocoding.ReverseGeocoder;
import identity.IdentityFunction;
import identity.IdentityProvider;
import installer.InstallState;

import io.reactivex.functions.Function;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import json.JsonException;
import json.JsonObject;
import json.JsonTokener;
import app.location2.LocationSearch;
import app.location2.QuoteService;
import merchant.MerchantConfig;
import metadata.DeviceInfo;
import order.OrderCallback;
import order.OrderController;
import orders.OrderRepository;
import placedata.PlaceConverter;
import places.PlaceBuffer;
import platform.AndroidGeocoder;
import platform.AndroidPlacesProvider;
import platform.AuthStatusChecker;
import platform.AuthTokenProvider;
import platform.UpdateFlow;
import pricing.FareCalculator;
import pricing.ItemRef;
import pricing.QuoteCalculator;
import region.RegionInfoLoader;
import request.PaymentRequest;
import routes.Route;
import routing.RouteResult;
import screen.RouteController;
import screen.SettingsController;
import search.NearbyPlacesSearch;
import search.PlacesCallback;
import search.TimezoneCallback;
import search.TimezoneResolver;
import search.VehicleGrouper;
import session.SessionRefresher;
import settings.SettingsObserver;
import sorting.QuoteOrder;
import startup.Bootstrap;
import startup.DeviceInfoFunction;
import startup.EventHandler;
import storage.DevicePreferences;
import token.TokenResult;
import tracking.TrackingClient;
import transform.Transforms;
import util.Pair;
import app.update.AppUpdater;
import updates.UpdateType;
import app.update.UpdateService;
import util.KeyValue;
import util.Lists;
import util.PolylineEncoder;
import util.Strings;
import vehicles.VehicleResponse;

/**
 * One Function serves many call sites: each constructor pairs a fixed kind with the type of
 * captured, and apply casts both captured and input by that kind. An input of the wrong type throws
 * ClassCastException. Every kind set by a constructor has a case below.
 */
public final class DispatchingFunction implements Function {
  /**
   * Selects the case in apply; the constructors use each value from 0 to 30 once, so every
   * constructed instance reaches a case.
   */
  public final int kind;
  /**
   * The constructor that sets kind fixes this object's type, which is why the cast at the top of
   * each case matches it.
   */
  public final Object captured;

  public DispatchingFunction(LocationSearch captured) { this.kind = 27; this.captured = captured; }
  public DispatchingFunction(QuoteService captured) { this.kind = 29; this.captured = captured; }
  public DispatchingFunction(OrderRepository captured) { this.kind = 28; this.captured = captured; }
  public DispatchingFunction(RouteController captured) { this.kind = 20; this.captured = captured; }
  public DispatchingFunction(SettingsController captured) { this.kind = 19; this.captured = captured; }
  public DispatchingFunction(BillingController captured) { this.kind = 2; this.captured = captured; }
  public DispatchingFunction(OrderController captured) { this.kind = 3; this.captured = captured; }
  public DispatchingFunction(DevicePreferences captured) { this.kind = 4; this.captured = captured; }
  /**
   * A null Maybe may be captured here; kind 5 then emits Maybe.just(UpdateResult.UPDATED) in its
   * place.
   */
  public DispatchingFunction(io.reactivex.Maybe captured) { this.kind = 5; this.captured = captured; }
  public DispatchingFunction(SessionRefresher captured) { this.kind = 6; this.captured = captured; }
  public DispatchingFunction(Bootstrap captured) { this.kind = 7; this.captured = captured; }
  public DispatchingFunction(DeviceRegistry captured) { this.kind = 8; this.captured = captured; }
  public DispatchingFunction(ReverseGeocoder captured) { this.kind = 9; this.captured = captured; }
  public DispatchingFunction(ServerResolver captured) { this.kind = 10; this.captured = captured; }
  public DispatchingFunction(JsonObject captured) { this.kind = 11; this.captured = captured; }
  public DispatchingFunction(ServerListLoader captured) { this.kind = 12; this.captured = captured; }
  public DispatchingFunction(UpdateType captured) { this.kind = 13; this.captured = captured; }
  public DispatchingFunction(ErrorCallback captured) { this.kind = 0; this.captured = captured; }
  public DispatchingFunction(ExpiringCache captured) { this.kind = 1; this.captured = captured; }
  public DispatchingFunction(AuthTokenProvider captured) { this.kind = 14; this.captured = captured; }
  public DispatchingFunction(AuthStatusChecker captured) { this.kind = 15; this.captured = captured; }
  public DispatchingFunction(AndroidGeocoder captured) { this.kind = 16; this.captured = captured; }
  public DispatchingFunction(UpdateFlow captured) { this.kind = 17; this.captured = captured; }
  public DispatchingFunction(AndroidPlacesProvider captured) { this.kind = 18; this.captured = captured; }
  public DispatchingFunction(VehicleGrouper captured) { this.kind = 21; this.captured = captured; }
  public DispatchingFunction(TimezoneResolver captured) { this.kind = 22; this.captured = captured; }
  public DispatchingFunction(NearbyPlacesSearch captured) { this.kind = 23; this.captured = captured; }
  public DispatchingFunction(SyncController captured) { this.kind = 24; this.captured = captured; }
  public DispatchingFunction(RegionInfoLoader captured) { this.kind = 25; this.captured = captured; }
  public DispatchingFunction(CheckoutController captured) { this.kind = 26; this.captured = captured; }
  public DispatchingFunction(app.item.ItemSource captured) { this.kind = 30; this.captured = captured; }

  @Override
  @SuppressWarnings("unchecked")
  public Object apply(Object input) throws Exception {
    // Every case returns or throws, so there is no fall-through between cases.
    switch (kind) {
      case 30:
        // SyncController.request: the source's answer is the sync's result.
        return io.reactivex.Maybe.just((status.StatusChecker.Result) input);
      // Input is a Pair of an optional route response and the route list. Without both, the result
      // is RouteResult.EMPTY; without a current ride, only the routes are returned with no quote.
      case 20: {
        final RouteController self = (RouteController) captured;
        final Pair result = (Pair) input;
        final Optional<RouteResponse> response = (Optional<RouteResponse>) result.first;
        final List<Route> routes = (List<Route>) result.second;

        if (routes.isEmpty() || !response.isPresent()) {
          return RouteResult.EMPTY;
        }

        final Ride ride = self.currentRide();
        if (ride == null) {
          return new RouteResult(routes, null, null);
        }

        // Each route becomes one LocationPoint carrying its duration, distance, steps and encoded
        // path, so points keep the order and size of routes.
        final List<LocationPoint> points = new ArrayList<>(routes.size());
        for (Route route : routes) {
          final LocationPoint point = new LocationPoint();
          point.duration = route.duration;
          point.distance = route.distance;
          String encodedPath = route.polyline;
          // A missing polyline is encoded from decodedPoints and stored back on the route, so
          // later reads of that route reuse it; if both are null the point's polyline stays null.
          if (encodedPath == null) {
            final List<ProfileKey> coordinates = route.decodedPoints;
            if (coordinates != null) {
              // Polyline encoding of the coordinate deltas in 1e-5 degree steps.
              final StringBuffer buffer = new StringBuffer();
              long previousLatitude = 0L;
              long previousLongitude = 0L;
              for (ProfileKey coordinate : coordinates) {
                // Example: latitude 37.7749 becomes round(3777490.0) = 3777490. The first value is
                // encoded against 0; a next latitude 37.7750 gives 3777500 and is encoded as the
                // delta 10.
                final long latitude = Math.round(coordinate.latitude * 100000.0);
                final long longitude = Math.round(coordinate.longitude * 100000.0);
                PolylineEncoder.encodeValue(latitude - previousLatitude, buffer);
                PolylineEncoder.encodeValue(longitude - previousLongitude, buffer);
                previousLatitude = latitude;
                previousLongitude = longitude;
              }
              route.polyline = buffer.toString();
            }
            encodedPath = route.polyline;
          }
          point.polyline = encodedPath;
          point.steps = route.steps;
          points.add(point);
        }

        final List<Stop> stops = response.get().stops;
        // Every price built below, fixed or calculated, is in USD.
        final CurrencyCode currency = CurrencyCode.USD;

        PriceQuote quote;
        final FareRule fareRule = ride.fareRule;
        // A fare rule that is not variable bypasses the calculator: the price is fixedAmount and
        // the route is the first point. The fixed flag set false here is overwritten further down,
        // because this quote is non-null and a non-variable rule makes fixed true.
        if (fareRule != null && !fareRule.variable) {
          final Money fixedPrice = new Money(ride.fareRule.fixedAmount, currency);
          final LocationPoint firstPoint = (LocationPoint) Lists.first(points);
          quote = new PriceQuote();
          quote.fixed = false;
          quote.price = fixedPrice;
          quote.route = firstPoint;
          quote.options = null;
        } else if (Lists.isEmpty(points)) {
          quote = QuoteCalculator.calculate(ride, currency, null, null);
        } else {
          // One candidate quote per point; null candidates are dropped, the rest are sorted by
          // QuoteOrder.COMPARATOR and the first one wins.
          final List<PriceQuote> quotes = new ArrayList<>();
          for (LocationPoint point : points) {
            final PriceQuote candidate = QuoteCalculator.calculate(ride, currency, point, null);
            if (candidate != null) {
              quotes.add(candidate);
            }
          }
          Collections.sort(quotes, QuoteOrder.COMPARATOR);
          quote = (PriceQuote) Lists.first(quotes);
        }

        // With no usable quote, a placeholder with no price and no route keeps the rest of the
        // method from dereferencing null.
        if (quote == null) {
          quote = new PriceQuote();
          quote.fixed = false;
          quote.price = null;
          quote.route = null;
          quote.options = null;
        } else {
          final FareRule rule = ride.fareRule;
          boolean fixed;
          // With a fare rule, the quote is fixed when the rule is not variable or pricing is
          // DISABLED; without one, AUTO_FIXED_COST alone makes it fixed before the options are
          // checked.
          if (rule != null) {
            fixed = !rule.variable || ride.pricingMode == PricingMode.DISABLED;
          } else if (ride.pricingMode == PricingMode.AUTO_FIXED_COST) {
            fixed = true;
          } else {
            // Fixed only when there are options and every one of them is fixed.
            fixed = false;
            if (Lists.isNotEmpty(quote.options)) {
              fixed = true;
              for (QuoteOption option : quote.options) {
                if (!option.fixedPrice) {
                  fixed = false;
                  break;
                }
              }
            }
          }
          quote.fixed = fixed;
        }

        // The quote's price is only a base here; it is replaced below by the price resolved
        // against the response's stops.
        final Money basePrice = quote.price;
        final Money resolved;
        // With no stops the price is resolved once with a null stop. Otherwise each stop gives a
        // candidate, nulls are dropped, and the first after sorting by MultiComparator.COMPARATOR
        // wins.
        if (Lists.isEmpty(stops)) {
          resolved = FareCalculator.resolve(ride, basePrice, null);
        } else {
          final List<Money> prices = new ArrayList<>();
          for (Stop stop : stops) {
            final Money candidate = FareCalculator.resolve(ride, basePrice, stop);
            if (candidate != null) {
              prices.add(candidate);
            }
          }
          Collections.sort(prices, MultiComparator.COMPARATOR);
          resolved = (Money) Lists.first(prices);
        }
        quote.price = resolved;

        // Route.EMPTY stands in when the quote has no route, so the result always carries a
        // non-null main route.
        final Route mainroute = quote.route != null ? new Route(quote.route) : Route.EMPTY;
        return new RouteResult(routes, ride, mainroute, quote);
      }
      case 19: {
        final SettingsController self = (SettingsController) captured;
        // The selected id is stored on the controller before the filtered stream is built, and the
        // Maybe returned emits the first settings update that passes the SettingsObserver filter.
        self.selectedId = (DeviceId) input;
        return self.settingsUpdates.filter(new SettingsObserver(self)).firstElement();
      }
      case 26: {
        // Builds the payment request from the incoming payment data and the card, holder and
        // address fields currently held on the controller, then submits it.
        final CheckoutController self = (CheckoutController) captured;
        final PaymentData data = (PaymentData) input;

        final PaymentGateway gateway = self.paymentGateway;
        final MerchantConfig merchant = self.merchantConfig;
        final String cardNumber = self.cardNumber;
        final Pair expiry = self.expiry;
        // expiry must be set on the controller before this runs; its first element is the month
        // and its second the year.
        final Integer month = (Integer) expiry.first;
        final Integer year = (Integer) expiry.second;
        final String securityCode = self.securityCode;
        final String holderName = self.holderName;
        final String holderEmail = self.holderEmail;
        final String holderPhone = self.holderPhone;
        final String street = self.street;
        final Country country = self.country;
        // A controller without a country sends a null country code instead of failing.
        final String countryCode = country != null ? country.code() : null;
        final String city = self.city;
        final String zipCode = self.zipCode;

        final PaymentRequest request = new PaymentRequest(data, gateway, merchant, cardNumber, month, year,
            securityCode, holderName, holderEmail, holderPhone, street, countryCode, city, zipCode);
        final PaymentGateway requestGateway = (PaymentGateway) request.gateway;
        final DeviceId id = ((PaymentData) request.data).id;
        final List fields = (List) request.fields;
        // The submission goes through the api of the request's gateway, keyed by the payment
        // data's id, with the field list the request built.
        return ((PaymentApi) requestGateway.api).submit(id, fields);
      }
      case 29: {
        // The payment result event is ignored; any result clears the quote service.
        QuoteService self = (QuoteService) captured;
        PaymentResultEvent result = (PaymentResultEvent) input;
        return self.clear();
      }
      case 28: {
        OrderRepository self = (OrderRepository) captured;
        OrderEvent event = (OrderEvent) input;
        // Reloads the order named in the event; EventHandler gets the repository and the event and
        // runs only when the load succeeds.
        return self.api.load(event.order.id).doOnSuccess(new EventHandler(self, event));
      }
      case 27: {
        LocationSearch self = (LocationSearch) captured;
        return self.update((DeviceId) input);
      }
      case 25: {
        final RegionInfoLoader self = (RegionInfoLoader) captured;
        final Throwable error = (Throwable) input;

        // Cancellation is logged only when debug logging is on, SKIPPED is not logged at all, and
        // every other error is logged as an error.
        if (error == Errors.CANCELLED) {
          if (self.logger.isDebugEnabled()) {
            self.logger.h(error, "Region info future (request message) have canceled");
          }
        } else if (error != Errors.SKIPPED) {
          self.logger.j(error, "Error on receiving region info");
        }

        // The error does not end the stream: a fresh state observable is returned, and
        // DeferredAction with the error runs when it completes.
        return self.createStateObservable()
            .doOnComplete(
                new DeferredAction(self, error)
        );
      }
      case 24: {
        final SyncController self = (SyncController) captured;
        final Throwable error = (Throwable) input;

        // Like the region case, but the controller's own EMPTY_ERROR is also kept out of the error
        // log.
        if (error != SyncController.EMPTY_ERROR && error != Errors.CANCELLED
            && error != Errors.SKIPPED) {
          self.logger.j(error, "Search drivers has failed");
        }

        return self.createStateObservable()
            .doOnComplete(
                new DeferredAction(self, error)
        );
      }
      case 23: {
        final NearbyPlacesSearch self = (NearbyPlacesSearch) captured;
        final Throwable error = (Throwable) input;

        // The error is neither logged nor inspected; the search falls back to its state observable
        // and PlacesCallback runs on completion.
        return self.createStateObservable().doOnComplete(
            new PlacesCallback(self, 3)
        );
      }
      case 22: {
        final TimezoneResolver self = (TimezoneResolver) captured;
        final Throwable error = (Throwable) input;

        // No results comes out as NoSuchElementException and is logged plainly; other errors
        // except cancellation are logged with their message.
        if (error != Errors.CANCELLED) {
          if (error instanceof NoSuchElementException) {
            self.logger.q("Zero results for geocoding timezone in point: " + self.point);
          } else {
            self.logger.m(error, "Error on geocoding timezone in point: "
                + self.point + " " + error.getMessage());
          }
        }

        // point is cleared only after both log calls, which include it in their text.
        self.point = null;
        // Falls back to the device's default zone; getRawOffset is in milliseconds and leaves
        // daylight saving out, so UTC yields the pair of its id and 0.
        final TimeZone defaultzone = TimeZone.getDefault();
        return io.reactivex.Observable.<KeyValue<String, Long>>just(
            new KeyValue<>(defaultzone.getID(), (long) defaultzone.getRawOffset())
        ).doOnComplete(
            new TimezoneCallback(self, 2)
        );
      }
      case 21: {
        final VehicleGrouper self = (VehicleGrouper) captured;
        final VehicleResponse response = (VehicleResponse) input;

        // An EMPTY response and a response with a null vehicle list both yield an empty list.
        if (response == VehicleResponse.EMPTY) {
          return Collections.emptyList();
        }

        // Exactly one of car and rental is true, so each vehicle is tested only against the flag
        // for the active mode.
        final boolean car = FeatureFlags.isCarMode(self);
        final boolean rental = !car;

        final List<Vehicle> vehicles = response.getVehicles();
        if (vehicles == null) {
          return Collections.emptyList();
        }

        // The TreeMap keeps groups in ItemRef's natural order, so ItemRef must be comparable;
        // vehicles within a group stay in response order. Example: A and C in group 1 and B in
        // group 2 give [1: A, C] and [2: B] when group 1 sorts first.
        final Map<ItemRef, List<Vehicle>> map = new TreeMap<>();

        for (final Vehicle ride : vehicles) {
          if ((rental && ride.rentalEnabled) || (car && ride.carEnabled)) {
            final ItemRef key = new ItemRef(ride.groupId, ride.groupName);
            List<Vehicle> list = map.get(key);
            if (list == null) {
              list = new LinkedList<>();
              map.put(key, list);
            }
            list.add(ride);
          }
        }

        // Each map entry becomes a KeyValue of the group key and its vehicle list, kept in key
        // order.
        final Set<ItemRef> itemRefs = map.keySet();
        final List<KeyValue<ItemRef, List<Vehicle>>> groups = new ArrayList<>(itemRefs.size());
        for (final ItemRef key : itemRefs) {
          groups.add(new KeyValue<>(key, map.get(key)));
        }
        return groups;
      }
      case 18: {
        final AndroidPlacesProvider self = (AndroidPlacesProvider) captured;
        final PlaceBuffer buffer = (PlaceBuffer) input;

        final LinkedList list = new LinkedList<>();
        try {
          // Any conversion failure is logged and rethrown wrapped, so callers see one error type.
          list.addAll(PlaceConverter.convert(buffer, "google"));
        } catch (final Exception e) {
          self.logger.j(e, "Error on loading nearby places on android platform.");
          throw new Exception("Error on loading nearby places on android platform.", e);
        } finally {
          // The buffer is released in every case, whether conversion succeeded or threw.
          buffer.release();
        }

        return list;
      }
      case 17: {
        final UpdateFlow self = (UpdateFlow) captured;
        final InstallState state = (InstallState) input;

        // Only RESULT_OK with one of the two listed statuses counts as success, and RESULT_CANCELED
        // means the user cancelled. Any other code or status ends in the request error below.
        switch (state.resultCode) {
          case Activity.RESULT_CANCELED:
            return UpdateService.Outcome.USER_CANCELED;
          // A failed in-app update throws the same request error as an unknown result, rather than
          // returning an outcome.
          case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
            throw UpdateService.ERROR_ON_REQUEST;
          default:
            break;
          case Activity.RESULT_OK:
            switch (state.status) {
              case UpdateFlow.STATUS_BACKGROUND:
                return UpdateService.Outcome.UPDATING_BACKGROUND;
              case UpdateFlow.STATUS_FOREGROUND:
                return UpdateService.Outcome.UPDATED_FOREGROUND;
            }
        }
        throw UpdateService.ERROR_ON_REQUEST;
      }
      case 16: {
        final AndroidGeocoder self = (AndroidGeocoder) captured;
        final List<Address> addresses = (List<Address>) input;

        // A null or empty address list is an error: it is logged and thrown, not mapped to an
        // empty value.
        if (addresses == null || addresses.size() == 0) {
          self.logger.q("Error on geocoding on android platform.");
          throw new Exception("Error on geocoding on android platform.");
        }
        // Only the first address is used; its coordinates form the key and its fields are copied
        // one by one.
        final Address address = addresses.get(0);
        final ProfileData geocode = new ProfileData(new ProfileKey(address.getLatitude(), address.getLongitude()));

        geocode.subThoroughfare = address.getSubThoroughfare();
        geocode.thoroughfare = address.getThoroughfare();
        geocode.subLocality = address.getSubLocality();
        geocode.locality = address.getLocality();
        geocode.subAdminArea = address.getSubAdminArea();
        geocode.adminArea = address.getAdminArea();
        geocode.countryName = address.getCountryName();
        geocode.postalCode = address.getPostalCode();
        geocode.countryCode = address.getCountryCode();
        geocode.featureName = address.getFeatureName();
        geocode.premises = address.getPremises();
        // getMaxAddressLineIndex returns -1 when the address has no lines, which leaves
        // addressLine null instead of reading a missing index.
        geocode.addressLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        return geocode;
      }
      case 15: {
        final AuthStatusChecker self = (AuthStatusChecker) captured;
        final Throwable error = (Throwable) input;

        // An AuthException means not authorised and becomes a false result; any other error is
        // passed on as a failed Single.
        return error instanceof AuthException ? io.reactivex.Single.just(Boolean.FALSE) : io.reactivex.Single.error(error);
      }
      case 14: {
        final AuthTokenProvider self = (AuthTokenProvider) captured;
        final TokenResult token = (TokenResult) input;

        // The incoming token result is ignored; fromCallable defers TokenFetch until subscription,
        // so each subscriber gets a new fetch.
        return io.reactivex.Single.fromCallable(
            new TokenFetch(self.firebaseAuth));
      }
      case 13: {
        final UpdateType self = (UpdateType) captured;
        final UpdateService.Outcome outcome = (UpdateService.Outcome) input;

        // Depends on declaration order: the Outcome constant at ordinal 0 means cancelled, so
        // reordering Outcome changes this result. Otherwise a REQUIRED update counts as UPDATED
        // and any other type as UPDATING.
        return outcome.ordinal() == 0 ? AppUpdater.UpdateStatus.USER_CANCELLED
            : self == UpdateType.REQUIRED ? AppUpdater.UpdateStatus.UPDATED : AppUpdater.UpdateStatus.UPDATING;
      }
      case 12: {
        final ServerListLoader self = (ServerListLoader) captured;
        final RemoteConfig config = (RemoteConfig) input;

        // An empty or missing value gives a null array, which goes to Maybes.ofNullable below.
        final String json = config.getString("fallback_server_urls");
        final String[] array;
        if (Strings.isEmpty(json)) {
          array = null;
        } else {
          // Parse the value as a JSON array of strings.
          final JsonTokener tokener = new JsonTokener(json);
          final ArrayList<Object> values = new ArrayList<>();
          // "[]" yields an empty, non-null array. Both ',' and ';' separate elements, and a
          // separator followed by ']' ends the loop, so ["a","b",] parses to a and b.
          if (tokener.nextClean() != '[') {
            throw tokener.syntaxError("A JSONArray text must start with '['");
          }
          if (tokener.nextClean() != ']') {
            do {
              tokener.back();
              final char next = tokener.nextClean();
              tokener.back();
              // An element that starts with a comma, as in [,"a"], is recorded as JsonObject.NULL,
              // not parsed as a value.
              values.add(next == ',' ? JsonObject.NULL : tokener.nextValue());
              final char separator = tokener.nextClean();
              if (separator != ',' && separator != ';') {
                if (separator != ']') {
                  throw tokener.syntaxError("Expected a ',' or ']'");
                }
                break;
              }
            } while (tokener.nextClean() != ']');
          }
          array = new String[values.size()];
          for (int i = 0; i < values.size(); i++) {
            final Object value;
            if (i >= 0 && i < values.size()) {
              value = values.get(i);
            } else {
              value = null;
            }
            // Every element must be a string: [1] fails with "JSONArray[0] not a string.", and a
            // null element fails as not found.
            if (value == null) {
              throw new JsonException("JSONArray[" + i + "] not found.");
            }
            if (!(value instanceof String)) {
              throw new JsonException("JSONArray[" + i + "] not a string.");
            }
            array[i] = (String) value;
          }
        }

        return Maybes.ofNullable(array);
      }
      case 11: {
        final JsonObject self = (JsonObject) captured;
        final Map<String, Object> data = (Map<String, Object>) input;

        // Copies each entry into the captured object and returns that same object, so entries
        // accumulate across calls and a repeated key is written again with the newer value.
        for (final Map.Entry<String, Object> entry : data.entrySet()) {
          self.put(entry.getKey(), entry.getValue());
        }

        return self;
      }
      case 10: {
        final ServerResolver self = (ServerResolver) captured;
        final ServerLookup.Result response = (ServerLookup.Result) input;

        // A resolved url is emitted; otherwise the lookup state is kept on the resolver and the
        // Maybe completes empty.
        if (response.url != null) {
          return io.reactivex.Maybe.just(response.url);
        } else {
          self.lastState = response.state;

          return io.reactivex.Maybe.empty();
        }
      }
      case 9: {
        final ReverseGeocoder self = (ReverseGeocoder) captured;
        final Throwable error = (Throwable) input;

        // The error is logged and turned into an empty Optional, so the stream keeps going without
        // an address.
        self.logger.m(error, "Error occurred on reverse geocoding");
        return Optional.empty();
      }
      case 8: {
        final DeviceRegistry self = (DeviceRegistry) captured;
        final DeviceInfo info = (DeviceInfo) input;

        // The registry is used as a Bootstrap, and its storage must be DevicePreferences for the
        // casts below.
        final Bootstrap bootstrap = (Bootstrap) self;
        final DevicePreferences store = (DevicePreferences) bootstrap.storage;
        // Reads the stored installation id, fills the device info from preferences through a kind
        // 4 function, and defaults to an empty Optional when there is no id. DeviceInfoFunction
        // then combines it with the incoming info, and a kind 7 function does the tracking and
        // storage.
        return Maybes.ofNullable(
            DeviceId.of(store.preferences.getString("INSTALLATION_ID_TAG", null))
        ).map(Mapper.TO_DEVICE_ID_WRAPPER).map(new DispatchingFunction(store)).map(MappingFunction.OPTIONAL_WRAPPER).defaultIfEmpty(Optional.empty()
        ).flatMap(new DeviceInfoFunction(info, 0)).flatMapCompletable(new DispatchingFunction(bootstrap));
      }
      case 7: {
        final Bootstrap self = (Bootstrap) captured;
        final DeviceInfo info = (DeviceInfo) input;

        final TrackingClient tracker = (TrackingClient) self.tracker;
        // Both actions are wrapped with fromAction, so nothing runs until the Completable is
        // subscribed.
        final io.reactivex.Completable tracking = io.reactivex.Completable.fromAction(
            new DeferredAction(tracker, info));
        final DevicePreferences storage = (DevicePreferences) self.storage;
        // andThen runs storage only after tracking completes; a tracking error ends the
        // Completable before storage runs.
        return tracking.andThen(
            io.reactivex.Completable.fromAction(new DeferredAction(storage, info))
        );
      }
      case 6: {
        final SessionRefresher self = (SessionRefresher) captured;
        final TokenRefresh.Result result = (TokenRefresh.Result) input;

        // The token refresh result is ignored; the refresher's refresh stream is returned in its
        // place.
        return self.refresh();
      }
      case 5: {
        final io.reactivex.Maybe self = (io.reactivex.Maybe) captured;

        // Only an UPDATED event continues: it returns the captured Maybe, or just UPDATED when
        // none was captured. Any other event gives an empty Maybe, and a null input throws from
        // equals.
        return input.equals(UpdateEvent.UPDATED)
            ? self != null ? self
                : io.reactivex.Maybe.just(UpdateResult.UPDATED)
            : io.reactivex.Maybe.empty();
      }
      case 4: {
        final DevicePreferences self = (DevicePreferences) captured;
        final DeviceInfo info = (DeviceInfo) input;

        // Fills two ids from preferences onto the given info and returns the same object; a
        // missing key leaves that field null.
        info.appsFlyerId = self.preferences.getString("APPSFLYER_DEVICE_ID_TAG", null);
        info.advertisingId = self.preferences.getString("ADVERTISING_ID_TAG", null);

        return info;
      }
      case 3: {
        final OrderController self = (OrderController) captured;
        final Request request = (Request) input;

        final IdentityProvider provider = self.identityProvider;
        final DeviceId id = request.deviceId;
        // Uses the request's device id, or the provider's current id when it has none, and
        // registers it through a kind 8 function built from the provider's registry.
        return Maybes.ofNullable(id == null ? provider.currentId() : id).map(Mapper.PASS_THROUGH)
            .map(new IdentityFunction(provider, 0)).flatMap(new IdentityFunction(provider, 1)).flatMapCompletable(
            new DispatchingFunction(provider.registry)
        ).onErrorComplete(Transforms.DEFAULT).doOnError(new OrderCallback(self, 5)).onErrorComplete().andThen(
            io.reactivex.Maybe.just(request.payload));
      }
      case 2: {
        final BillingController self = (BillingController) captured;
        final PaymentResultEvent result = (PaymentResultEvent) input;

        // The payment result is ignored; any result triggers a billing refresh.
        return self.refresh();
      }
      case 1: {
        final ExpiringCache self = (ExpiringCache) captured;
        final CacheKey key = (CacheKey) input;

        // Loads the key from the cache's source; on failure ExpiryFunction gets the cache and that
        // key before the error goes on to the subscriber.
        return self.source.get(key).doOnError(new ExpiryFunction(self, key));
      }
      case 0: {
        final ErrorCallback self = (ErrorCallback) captured;
        final Throwable error = (Throwable) input;

        // The receiver takes an Exception, so other throwables such as Errors are wrapped in a
        // RuntimeException first.
        if (error instanceof Exception) {
          self.receiver.onError((Exception) error);
        } else {
          self.receiver.onError(new RuntimeException(error));
        }

        // Completing empty ends the stream without passing the error on, since the receiver has
        // already been told.
        return io.reactivex.Maybe.empty();
      }
    }
    // Reached only for a kind no constructor sets, so apply never returns this for a constructed
    // instance.
    return null;
  }
}
