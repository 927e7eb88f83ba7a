/*
 * Holds thirty stateless RxJava mapping functions in one class, each shared constant fixing a kind
 * that selects one case of apply. The cases unwrap fields from responses, wrap nullable values in
 * Optional or Maybe, emit fixed UI events, and convert lists. Inputs arrive as Object and are cast
 * to the type each case expects, so a constant used on the wrong stream fails with
 * ClassCastException. NOOP, PAGE_TO_RESULT and PASS_THROUGH are extra names for existing objects,
 * not extra kinds.
 */
package app.dispatch;

import android.app.Activity;

import events.PaymentResultEvent;
import app.screens.ProfileScreen;
import app.ui.event.AccountEvent;
import app.ui.event.ThreeDsEvent;

import common.Filter;
import utils.ListUtils;
import collections.ValuePair;

import converter.Converters;

import identity.DeviceIdWrapper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Optional;
import java.util.function.Supplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mapping.SingleMappers;

import messages.MessageEnvelope;

import model.DeviceId;
import model.Item;
import model.ItemList;
import model.ItemsPage;
import model.ItemsResponse;

import navigation.RouteHolder;

import order.OrderInfo;

import remote.BaseRecord;
import remote.DetailRecord;
import remote.Record;
import remote.RecordGroup;
import remote.RecordPage;
import remote.RecordStatus;
import remote.Trip;

import routes.Route;

import util.KeyValue;

import status.StatusChecker;

import trip.TripResult;

import util.Validation;

import waypoint.WaypointItem;
import waypoint.WaypointState;

/** Shared mapping functions; {@code kind} selects which mapping an instance applies. */
public final class Mapper implements Function {
  /**
   * Each constant holds one kind, in kind order from 0 to 29; see the matching case in apply.
   */
  public static final Mapper ENVELOPE_CONTENT = new Mapper(0);
  public static final Mapper TO_DEVICE_ID_WRAPPER = new Mapper(1);
  public static final Mapper SUPPLIED_COMPLETABLE = new Mapper(2);
  public static final Mapper TO_COMPLETE = new Mapper(3);
  /**
   * Kinds 1 and 4 behave identically: both wrap a DeviceId in a DeviceIdWrapper.
   */
  public static final Mapper DEVICE_ID_WRAPPER = new Mapper(4);
  public static final Mapper RESPONSE_ITEMS = new Mapper(5);
  public static final Mapper THREE_DS_EXIT = new Mapper(6);
  public static final Mapper LOGOUT_ACCOUNT = new Mapper(7);
  public static final Mapper PAGE_ITEMS = new Mapper(8);
  public static final Mapper CURRENT_SCREEN = new Mapper(9);
  public static final Mapper PRESENT_ACTIVITY = new Mapper(10);
  public static final Mapper UNWRAP_ACTIVITY = new Mapper(11);
  public static final Mapper SINGLE_TO_OPTIONAL = new Mapper(12);
  public static final Mapper PRESENT_BOOLEAN = new Mapper(13);
  public static final Mapper TO_EMPTY_OPTIONAL = new Mapper(14);
  public static final Mapper OPTIONAL_STATUS_RESULT = new Mapper(15);
  public static final Mapper GROUP_ITEMS = new Mapper(16);
  public static final Mapper RECORD_PAGE_ITEMS = new Mapper(17);
  public static final Mapper ROUTE_OR_EMPTY = new Mapper(18);
  public static final Mapper OPTIONAL_ITEMS = new Mapper(19);
  public static final Mapper OPTIONAL_DEVICE_ID = new Mapper(20);
  public static final Mapper OPTIONAL_ORDER_INFO = new Mapper(21);
  public static final Mapper WAYPOINT_STATE = new Mapper(22);
  public static final Mapper TO_DETAIL_RECORD = new Mapper(23);
  public static final Mapper TO_PAYMENT_RESULT_EVENT = new Mapper(24);
  public static final Mapper TRIP_STOPS = new Mapper(25);
  public static final Mapper TRIP = new Mapper(26);
  public static final Mapper SUCCEEDED_RECORD = new Mapper(27);
  public static final Mapper CONVERT_ITEMS = new Mapper(28);
  public static final Mapper KEY_VALUE_STRING = new Mapper(29);
  /**
   * NOOP is the kind 15 object, which wraps a StatusChecker.Result in Optional.of rather than
   * returning it unchanged.
   */
  public static final Mapper NOOP = OPTIONAL_STATUS_RESULT;
  /**
   * PAGE_TO_RESULT is the kind 9 object, which reads a ProfileScreen's current field into an
   * Optional.
   */
  public static final Mapper PAGE_TO_RESULT = CURRENT_SCREEN;
  /**
   * PASS_THROUGH is the kind 20 object, which wraps a DeviceId in Optional.of; a null input throws
   * NullPointerException.
   */
  public static final Mapper PASS_THROUGH = OPTIONAL_DEVICE_ID;
  public final int kind;

  public Mapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object input) {
    switch (this.kind) {
      case 0:
        return ((MessageEnvelope) input).getContent();
      case 1:
        return new DeviceIdWrapper((DeviceId) input);
      case 2:
        {
          Supplier supplier = (Supplier) input;
          // The Completable comes from the supplier, so it is created only when this mapping runs.
          return (io.reactivex.CompletableSource) supplier.get();
        }
      case 3:
        // Kind 3 ignores its input and returns an already-completed Completable.
        return Completable.complete();
      case 4:
        return new DeviceIdWrapper((DeviceId) input);
      case 5:
        {
          List items = ((ItemsResponse) input).items;
          // Only a null list takes the Maybe.empty() branch; a non-null but empty list is still
          // wrapped in Maybe.just. Kinds 8, 16 and 17 follow the same rule.
          return items != null ? Maybe.just(items) : Maybe.empty();
        }
      case 6:
        // Kinds 6, 7 and 24 ignore the input and always return the same fixed event.
        return new ThreeDsEvent(ThreeDsEvent.Type.EXIT);
      case 7:
        return new AccountEvent(AccountEvent.Type.LOGOUT_ACCOUNT);
      case 8:
        {
          List items = ((ItemsPage) input).items;
          return items != null ? Maybe.just(items) : Maybe.empty();
        }
      case 9:
        // ofNullable turns a null current screen into Optional.empty instead of throwing.
        return Optional.ofNullable(((ProfileScreen) input).current);
      case 10:
        {
          Optional optional = (Optional) input;
          // Kinds 10, 11 and 13 call Optional.get without a presence check, so an empty Optional
          // throws NoSuchElementException.
          return (Activity) optional.get();
        }
      case 11:
        {
          Optional optional = (Optional) input;
          return (Activity) optional.get();
        }
      case 12:
        {
          io.reactivex.Single single = (io.reactivex.Single) input;
          // The last step passes TO_EMPTY_OPTIONAL, which maps any input to Optional.empty().
          return single.filter(SingleMappers.WRAP).map(MappingFunction.CONVERT).onErrorReturn(TO_EMPTY_OPTIONAL);
        }
      case 13:
        {
          Optional optional = (Optional) input;
          return (Boolean) optional.get();
        }
      case 14:
        return Optional.empty();
      case 15:
        // Optional.of throws on a null input, unlike the ofNullable used by kinds 9 and 21.
        return Optional.of((StatusChecker.Result) input);
      case 16:
        {
          List items = ((RecordGroup) input).items;
          return items != null ? Maybe.just(items) : Maybe.empty();
        }
      case 17:
        {
          List items = ((RecordPage) input).items;
          return items != null ? Maybe.just(items) : Maybe.empty();
        }
      case 18:
        {
          Route route = ((RouteHolder) input).route;
          // A missing route becomes Route.EMPTY, so downstream code never receives null.
          return route == null ? Route.EMPTY : route;
        }
      case 19:
        {
          List<Item> items = ((ItemList) input).items;
          // A null list becomes an immutable empty list, so the returned Optional is always
          // present.
          return Optional.of(items == null ? Collections.emptyList() : items);
        }
      case 20:
        return Optional.of((DeviceId) input);
      case 21:
        return Optional.ofNullable((OrderInfo) input);
      case 22:
        {
          ValuePair pair = (ValuePair) input;
          WaypointItem item = (WaypointItem) pair.first;
          Observable result;
          // An invalid item and a valid item with no trip both yield a single WaypointState.EMPTY;
          // only a valid item with a trip gets a state holding the normalized value.
          if (!Validation.isValid(item)) {
            WaypointState empty = WaypointState.EMPTY;
            result = Observable.just(empty);
          } else {
            // pair.second holds an Optional of Trip, and orElse(null) folds an absent trip into
            // the null check below.
            Trip trip = (Trip) ((Optional) pair.second).orElse(null);
            if (trip != null) {
              WaypointState state = new WaypointState(Filter.normalize(item.getValue()), trip);
              return Observable.just(state);
            }
            WaypointState empty = WaypointState.EMPTY;
            result = Observable.just(empty);
          }
          return result;
        }
      case 23:
        {
          BaseRecord record = (BaseRecord) input;
          // The cast throws ClassCastException when the record is not a DetailRecord.
          return (DetailRecord) record;
        }
      case 24:
        return PaymentResultEvent.INSTANCE;
      case 25:
        {
          List<Trip.Stop> stops = ((TripResult) input).trip.stops;
          // A null stop list becomes a new, mutable ArrayList rather than a shared empty list.
          return stops == null ? new ArrayList<>() : stops;
        }
      case 26:
        return ((TripResult) input).trip;
      case 27:
        {
          Record record = (Record) input;
          // Only records whose status is SUCCEEDED are emitted; every other status takes the
          // Maybe.empty() branch.
          return record.status == RecordStatus.SUCCEEDED
              ? Maybe.just(record)
              : Maybe.empty();
        }
      case 28:
        // Each list element is converted by Converters.ITEM_MAPPER through ListUtils.map.
        return ListUtils.map((List) input, Converters.ITEM_MAPPER);
      default:
        // The default branch serves kind 29: it reads a KeyValue's value and casts it to String.
        return (String) ((KeyValue) input).value;
    }
  }
}
