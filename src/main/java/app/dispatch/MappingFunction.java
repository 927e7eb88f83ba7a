/*
 * Bundles many stateless RxJava mapping functions into one class, with a shared instance per kind.
 * apply switches on kind to convert its input, usually by unwrapping a field, wrapping a value in
 * Optional, or turning a response into a Single, Maybe or Completable that succeeds or fails. The
 * constants are the normal entry points; TO_SIGNAL and CONVERT are the same instances as
 * INSTANCE_MAPPER and OPTIONAL_SINGLE_WRAPPER, not new kinds. Some kinds ignore their input and
 * return a fixed value, and any kind outside 0 to 28 falls through to the Optional list wrapper.
 */
package app.dispatch;

import api.Envelope;
import api.MessagesResponse;
import remote.Record;
import api.RouteResponse;
import remote.RecordStatus;
import api.WalletInfo;

import common.Filter;
import common.SetUtils;
import util.Tuple;

import model.DeviceId;
import data.Message;
import data.PointLookupResult;
import domain.PaymentErrorEvent;
import model.ProfileData;
import model.RouteData;
import data.RoutesResult;
import app.ui.event.UpdateEvent;

import device.DeviceIds;
import app.ui.event.CompanyEvent;
import input.InputPair;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lang.Languages;
import markers.MarkerType;
import matching.Matcher;
import places.Place;
import prefs.PrefsStore;
import query.QueryParams;
import routes.Route;
import app.screens.ProfileScreen;
import events.PaymentResultEvent;
import wallet.WalletEvent;

/** Shared mapping function; the mapping applied is selected by {@code kind}. */
public final class MappingFunction implements Function {
    /**
     * Each constant fixes one kind, and its behavior is whatever apply does for that kind.
     * MAYBE_OR_ERROR (kind 2), for instance, returns Completable.complete() whatever its input.
     */
    public static final MappingFunction LIST_TO_OBSERVABLE = new MappingFunction(0);
    public static final MappingFunction EVENT_PAYLOAD_EXTRACTOR = new MappingFunction(1);
    public static final MappingFunction MAYBE_OR_ERROR = new MappingFunction(2);
    public static final MappingFunction OPTIONAL_WRAPPER = new MappingFunction(3);
    public static final MappingFunction PROFILE_DATA_MAPPER = new MappingFunction(4);
    public static final MappingFunction ROUTE_LIST_MAPPER = new MappingFunction(5);
    public static final MappingFunction EXIT_STATE_MAPPER = new MappingFunction(6);
    public static final MappingFunction OPTIONAL_NULLABLE_FIELD = new MappingFunction(7);
    public static final MappingFunction GEOCODING_ERROR_MAPPER = new MappingFunction(8);
    public static final MappingFunction OPTIONAL_UNWRAPPER = new MappingFunction(9);
    public static final MappingFunction OPTIONAL_CHANGE_WRAPPER = new MappingFunction(10);
    public static final MappingFunction OPTIONAL_TRUE_MAPPER = new MappingFunction(11);
    public static final MappingFunction OPTIONAL_MAYBE_WRAPPER = new MappingFunction(12);
    public static final MappingFunction ROUTE_OR_EMPTY_MAPPER = new MappingFunction(13);
    public static final MappingFunction MESSAGE_BODIES_MAPPER = new MappingFunction(14);
    public static final MappingFunction OPTIONAL_SINGLE_WRAPPER = new MappingFunction(15);
    public static final MappingFunction HASH_SET_MAPPER = new MappingFunction(16);
    public static final MappingFunction INSTANCE_MAPPER = new MappingFunction(17);
    public static final MappingFunction MATCHED_IDS_MAPPER = new MappingFunction(18);
    /**
     * Behaves the same as kind 12: both wrap a ProfileData with Optional.of.
     */
    public static final MappingFunction OPTIONAL_MAYBE_WRAPPER_2 = new MappingFunction(19);
    public static final MappingFunction PAYLOAD_EXTRACTOR = new MappingFunction(20);
    public static final MappingFunction LOCALE_SET_MAPPER = new MappingFunction(21);
    public static final MappingFunction PAYMENT_ERROR_EXTRACTOR = new MappingFunction(22);
    public static final MappingFunction WALLET_VALUE_MAPPER = new MappingFunction(23);
    public static final MappingFunction SUCCEEDED_RECORD_MAPPER = new MappingFunction(24);
    public static final MappingFunction DESTINATION_MARKER_MAPPER = new MappingFunction(25);
    public static final MappingFunction PICKUP_MARKER_MAPPER = new MappingFunction(26);
    public static final MappingFunction STRING_FIELD_MAPPER = new MappingFunction(27);
    public static final MappingFunction NON_NULL_CHECK_MAPPER = new MappingFunction(28);
    public static final MappingFunction OPTIONAL_LIST_WRAPPER = new MappingFunction(29);
    /**
     * These are aliases for the instances of kinds 17 and 15, so an identity comparison treats
     * each alias and its original as equal.
     */
    public static final MappingFunction TO_SIGNAL = INSTANCE_MAPPER;
    public static final MappingFunction CONVERT = OPTIONAL_SINGLE_WRAPPER;

    /**
     * Fixed at construction; a kind outside 0 to 28 behaves as kind 29.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 2, 6, 11, 17 and 26 ignore input. Every other kind casts it and throws
     * ClassCastException on a non-null input of the wrong type.
     */
    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return Observable.fromIterable((List<?>) input);
            case 1: {
                UpdateEvent event = (UpdateEvent) input;
                return event.payload;
            }
            case 2:
                return Completable.complete();
            // Optional.of rejects null, so a null DeviceIds throws NullPointerException here; the
            // same holds for kinds 10, 12, 15, 19 and 29.
            case 3:
                return Optional.of((DeviceIds) input);
            // A missing profile becomes an empty Maybe rather than an error, so downstream simply
            // completes.
            case 4: {
                PointLookupResult presenter = (PointLookupResult) input;
                ProfileData profile = presenter.profileData;
                return profile != null
                        ? Maybe.just(profile)
                        : Maybe.empty();
            }
            // A null routes list fails the Single, while an empty list succeeds with an empty
            // list. Each RouteData becomes one Route, in the same order.
            case 5: {
                RoutesResult source = (RoutesResult) input;
                Single single;
                if (source.routes != null) {
                    ArrayList<Route> list = new ArrayList<>(source.routes.size());
                    for (RouteData routeData : source.routes) {
                        list.add(new Route(routeData));
                    }
                    single = Single.just(list);
                } else {
                    single = Single.error(new RuntimeException("Routes has not been found."));
                }
                return single;
            }
            case 6:
                return new CompanyEvent(CompanyEvent.Type.EXIT);
            // Unlike the other wrappers, ofNullable turns a null current into Optional.empty().
            case 7:
                return Optional.ofNullable(((ProfileScreen) input).current);
            // Wraps the geocoding failure as the cause of a new Exception and emits it as a failed
            // Maybe, so the original error stays reachable through getCause.
            case 8: {
                Throwable throwable = (Throwable) input;
                Exception exception = new Exception("Error on geocoding on android platform.", throwable);
                return Maybe.error(exception);
            }
            // An empty Optional throws NoSuchElementException, so empties must be filtered out
            // before this kind.
            case 9: {
                Optional<Place> optional = (Optional<Place>) input;
                return optional.get();
            }
            case 10: {
                PrefsStore.Change change = (PrefsStore.Change) input;
                return Optional.of(change);
            }
            case 11:
                return Optional.of(Boolean.TRUE);
            case 12:
                return Optional.of((ProfileData) input);
            // A response without a route maps to the shared Route.EMPTY instead of null.
            case 13: {
                RouteResponse response = (RouteResponse) input;
                RouteData route = response.route;
                return route == null ? Route.EMPTY : new Route(route);
            }
            // Returns an empty list for an empty Optional, a null response or a null messages
            // list. Otherwise it returns one Filter.of(body) per message, in order, so three
            // messages give a three-item list.
            case 14: {
                Optional<MessagesResponse> optional = (Optional<MessagesResponse>) input;
                List result = Collections.emptyList();
                if (optional.isPresent()) {
                    MessagesResponse response = optional.get();
                    List<Message> messages;
                    ArrayList parsed;
                    if (response == null || (messages = response.messages) == null) {
                        parsed = null;
                    } else {
                        parsed = new ArrayList<>(messages.size());
                        for (Message message : messages) {
                            parsed.add(Filter.of(message.body));
                        }
                    }
                    if (parsed != null) {
                        result = parsed;
                    }
                }
                return result;
            }
            case 15:
                return Optional.of((DeviceId) input);
            // Duplicates collapse, so the list [a, a, b] yields a two-element set.
            case 16:
                return new HashSet<>((List<?>) input);
            case 17:
                return PaymentResultEvent.INSTANCE;
            // A null match result becomes an empty list, so downstream never receives null from
            // this kind.
            case 18: {
                QueryParams params = (QueryParams) input;
                List<DeviceId> list = Matcher.match(params.items, Filter.of(params.criteria));
                return list == null ? Collections.emptyList() : list;
            }
            case 19:
                return Optional.of((ProfileData) input);
            case 20:
                return ((Envelope) input).payload;
            case 21:
                // Keeps only the languages also present in Languages.SUPPORTED; true when any was dropped.
                return SetUtils.retain((Set) input, Languages.SUPPORTED);
            // The Tuple's second element must be a PaymentErrorEvent or null.
            case 22:
                return (PaymentErrorEvent) ((Tuple) input).second;
            // Casts twice, so the event's payload must be a WalletInfo.
            case 23:
                return ((WalletInfo) ((WalletEvent) input).payload).value;
            // Any status other than SUCCEEDED, including null, fails the Single; a succeeded
            // record passes through unchanged.
            case 24: {
                Record record = (Record) input;
                return record.status != RecordStatus.SUCCEEDED
                        ? Single.error(new Throwable("Not succeed status of referral response."))
                        : Single.just(record);
            }
            // Pairs the input's value, cast to String, with DESTINATION. Kind 26, by contrast,
            // returns PICKUP alone, without a tuple.
            case 25: {
                InputPair pair = (InputPair) input;
                return new Tuple<>((String) pair.value, MarkerType.DESTINATION);
            }
            case 26:
                return MarkerType.PICKUP;
            case 27:
                return (String) ((InputPair) input).value;
            // Returns a Boolean that is true only when the Tuple's first element is non-null.
            case 28:
                return ((Tuple) input).first != null;
            // Unknown kinds also land here and treat input as a List.
            case 29:
            default:
                return Optional.of((List<?>) input);
        }
    }
}
