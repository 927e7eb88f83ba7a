/*
 * A single RxJava Function whose behaviour is picked by kind, exposed as shared constants for
 * maps, flatMaps and filters across screens. apply casts its input to the type its kind expects,
 * so passing a constant the wrong input fails with ClassCastException. Many kinds ignore the input
 * and return a fixed value or a new event. Kind 29, and any kind above 28, falls to the default
 * branch, which unwraps a selected view event.
 */
package app.orders;

import app.checkout.CheckoutPresenter;
import app.checkout.OfferPresenter;
import app.checkout.OrderHistoryPresenter;

import app.common.Box;
import app.common.PaymentResultEvent;

import model.DeviceId;
import model.Message;
import app.entities.OrderData;

import app.events.OrderEvent;

import app.framework.Mappers;

import app.location.LocationType;

import app.model.Loadable;
import app.model.Snapshot;

import app.events.Event;

import app.profile.ListEvent;
import app.profile.ProfileAction;

import app.screens.OrderViewModel;

import app.selection.Selection;

import app.sorting.SortKeys;

import wallet.WalletEvent;

import app.store.Identity;

import util.Pair;

import app.ui.event.ProfileEditEvent;

import app.util.ItemFilters;
import app.util.ListTransforms;
import app.util.Tagged;

import app.view.ViewEvents;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Collection;
import java.util.List;

public final class StateMapper implements Function {
    /**
     * Chooses the apply branch and stays fixed for the instance's life.
     */
    public final int kind;

    /**
     * Completes at once for any input; OrderStatusTracker.setState uses it so that a stream's
     * items are dropped and only its completion matters.
     */
    public static final StateMapper EMPTY_COMPLETE = new StateMapper(0);

    public static final StateMapper DESTINATION_TYPE = new StateMapper(1);
    public static final StateMapper HAS_MESSAGE = new StateMapper(2);
    public static final StateMapper TO_PICKUP_STATE = new StateMapper(3);
    public static final StateMapper TO_DESTINATION_TYPE = new StateMapper(4);
    public static final StateMapper WITH_DESTINATION = new StateMapper(5);
    public static final StateMapper TO_OPTIONAL = new StateMapper(6);
    public static final StateMapper GET_DEVICE_ID = new StateMapper(7);
    public static final StateMapper CAST_TO_EVENT = new StateMapper(8);
    public static final StateMapper TO_MAYBE = new StateMapper(9);
    /** The chosen entry of a list screen, empty when none. */
    public static final StateMapper WRAP_HISTORY = new StateMapper(10);
    /** Whether the offer screen was finished. */
    public static final StateMapper GET_FINISHED = new StateMapper(11);
    /** The chosen card of the card list screen, empty when none. */
    public static final StateMapper WRAP_HISTORY_2 = new StateMapper(12);
    public static final StateMapper MARK_LOADED = new StateMapper(13);
    /**
     * Gives the same result as EMPTY_COMPLETE, but its input must be an OrderViewModel.
     */
    public static final StateMapper EMPTY_COMPLETE_2 = new StateMapper(14);
    public static final StateMapper GET_STATE = new StateMapper(15);
    public static final StateMapper PAIR_RANGE = new StateMapper(16);
    /**
     * NOT_EMPTY and NOT_EMPTY_2 both test that a collection has elements.
     */
    public static final StateMapper NOT_EMPTY = new StateMapper(17);
    public static final StateMapper NOT_EMPTY_2 = new StateMapper(18);
    /** The address search's live results as search results. */
    public static final StateMapper MAP_SEARCH_RESULTS = new StateMapper(19);
    /** Cached places as search results. */
    public static final StateMapper MAP_CACHED_RESULTS = new StateMapper(20);
    /** Stored places as search results. */
    public static final StateMapper MAP_CACHED_ITEMS = new StateMapper(21);
    public static final StateMapper SORT_BY_DATE = new StateMapper(22);
    public static final StateMapper PARSE_DATE_RANGE = new StateMapper(23);
    public static final StateMapper UNWRAP_OPTIONAL = new StateMapper(24);
    public static final StateMapper LOAD_MORE_EVENT = new StateMapper(25);
    public static final StateMapper DELETE_ACCOUNT_EVENT = new StateMapper(26);
    public static final StateMapper NAME_COMPLETED_EVENT = new StateMapper(27);
    public static final StateMapper REFERRAL_EVENT = new StateMapper(28);
    public static final StateMapper EXTRACT_OPTIONAL = new StateMapper(29);

    @Override
    public final Object apply(Object value) {
        // Shared by several branches; result stays null in every branch but kind 23.
        ProfileEditEvent.Type type = ProfileEditEvent.Type.CUSTOM;
        LocationType destination = LocationType.DESTINATION;
        Object result = null;
        switch (kind) {
            case 0:
                return Completable.complete();
            case 1:
                return destination;
            case 2:
                // True when the Tagged wrapper holds a non-null value.
                return ((Tagged) value).value != null;
            case 3: {
                Event point = (Event) value;
                // The event's value must be a String, and it is tagged as a pickup location.
                return new Tagged<>((String) point.value, LocationType.PICKUP);
            }
            case 4: {
                Event event = (Event) value;
                // The event is only cast; the answer is always DESTINATION.
                return destination;
            }
            case 5: {
                String text = (String) value;
                return new Tagged<>(text, destination);
            }
            case 6:
                // Optional.of throws NullPointerException on null, so this kind needs a non-null
                // string.
                return Optional.of((String) value);
            case 7:
                return (DeviceId) ((Tagged) value).value;
            case 8:
                return (WalletEvent) value;
            case 9: {
                CheckoutPresenter model = (CheckoutPresenter) value;
                Message selectedOrder = model.selectedPlace;
                // A null selectedOrder goes to Maybe.empty(). Otherwise the order is wrapped by
                // Maybe.just, so RxJavaPlugins assembly hooks still apply.
                return selectedOrder == null ? Maybe.empty() : Maybe.just(selectedOrder);
            }
            case 10:
                // WRAP_HISTORY and WRAP_HISTORY_2 run the same code: Box.of of the presenter's
                // chosenMethod.
                return Box.of(((OrderHistoryPresenter) value).chosenMethod);
            case 11: {
                OfferPresenter offerPresenter = (OfferPresenter) value;
                return offerPresenter.finished;
            }
            case 12:
                return Box.of(((OrderHistoryPresenter) value).chosenMethod);
            case 13: {
                Loadable loadable = (Loadable) value;
                // Changes the given Loadable in place and returns that same object.
                loadable.loaded = true;
                return loadable;
            }
            case 14: {
                OrderViewModel screen = (OrderViewModel) value;
                return Completable.complete();
            }
            case 15:
                return ((Snapshot) value).state;
            case 16: {
                OrderData order = ((OrderEvent) value).order;
                DeviceId start = order.start;
                DeviceId end = order.end;
                // Pairs the order's start and end ids in that order.
                return new Pair<>(start, end);
            }
            case 17: {
                Collection items = (Collection) value;
                return !items.isEmpty();
            }
            case 18:
                return !((Collection) value).isEmpty();
            case 19: {
                List list = (List) value;
                return ListTransforms.map(list, Mappers.SEARCH_RESULT);
            }
            case 20: {
                List list = (List) value;
                return ListTransforms.map(list, Identity.CACHED_RESULT);
            }
            case 21: {
                List list = (List) value;
                return ListTransforms.map(list, Mappers.CACHED_ITEM);
            }
            case 22:
                // Keeps VALID items and sorts them ascending by SortKeys.PRIMARY, then descending
                // by Identity.SORT_KEY among equal primary keys; a new list is returned and the
                // input list is left as it was.
                return (List) ((List) value).stream()
                        .filter(ItemFilters.VALID)
                        .sorted(Comparator.comparing(SortKeys.PRIMARY).thenComparing(Identity.SORT_KEY, Comparator.reverseOrder()))
                        .collect(Collectors.toList());
            case 23: {
                // Parses "month/year" with a two-digit year into a (month, year) pair
                String expiry = (String) ((Optional) value).orElse(null);
                if (expiry != null) {
                    // An empty Optional, a part that is not an integer, or a missing year part all
                    // give an empty Optional, and parts after the second are ignored. A year part
                    // of 9 becomes 9 + 2000 = 2009.
                    String[] parts = expiry.split("/");
                    try {
                        Integer month = parts.length > 0 ? Integer.parseInt(parts[0]) : null;
                        Integer shortYear = parts.length > 1 ? Integer.parseInt(parts[1]) : null;
                        Integer year = shortYear != null ? shortYear + 2000 : null;
                        if (month != null && year != null) {
                            result = new Pair<>(month, year);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
                return Optional.ofNullable(result);
            }
            case 24:
                // Optional.get throws NoSuchElementException when empty, so this kind needs a
                // present value.
                return (Selection) ((Optional) value).get();
            case 25: {
                PaymentResultEvent event = (PaymentResultEvent) value;
                // The payment event is ignored, and each call builds a new LOAD_MORE ListEvent.
                return new ListEvent(ListEvent.Type.LOAD_MORE);
            }
            case 26: {
                PaymentResultEvent event = (PaymentResultEvent) value;
                // Ignores its input; each call builds a CUSTOM ProfileEditEvent carrying
                // DELETE_ACCOUNT.
                return new ProfileEditEvent(type, new ProfileAction(ProfileAction.Type.DELETE_ACCOUNT));
            }
            case 27: {
                Boolean completed = (Boolean) value;
                // The Boolean is only cast, so false also yields NAME_INPUT_COMPLETED.
                return new ProfileEditEvent(type, new ProfileAction(ProfileAction.Type.NAME_INPUT_COMPLETED));
            }
            case 28:
                // An empty Optional passes null as the referral code.
                return new ProfileEditEvent(type, new ProfileAction(ProfileAction.Type.REFERRAL_CODE_CHANGED,
                        ((Optional<String>) value).orElse(null)));
            default: {
                ViewEvents.Event viewEvent = (ViewEvents.Event) value;
                // Only a Selected event yields a value; any other event gives an empty Optional,
                // since result is still null here.
                return Optional.ofNullable(viewEvent instanceof ViewEvents.Selected ? ((ViewEvents.Selected) viewEvent).value : result);
            }
        }
    }

    /**
     * Public, so a kind above 28 can be built, and it takes the default branch.
     */
    public StateMapper(int kind) {
        this.kind = kind;
    }
}
