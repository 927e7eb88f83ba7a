/*
 * Holds many small, unrelated RxJava mapping functions in one class: each shared constant stores a
 * kind number, and apply switches on it to cast the input and return the mapped value. The inputs
 * are untyped, so a constant used on a stream of the wrong type fails with a ClassCastException at
 * runtime. Some kinds read a field from a presenter or event, others test collections or
 * Optionals, build UI events, or normalise a card-number string.
 */
package app.wallet.menu;

import app.checkout.AddressPresenter;
import app.checkout.CancelOrderPresenter;
import app.checkout.CouponActivationPresenter;
import app.profile.ProfileInputEvent;
import app.ui.event.ProfileEditEvent;
import app.ui.event.SignInEvent;
import app.ui.event.UpdateEvent;

import booking.BookingDraft;

import cards.CardGroup;

import core.Predicates;

import events.PaymentResultEvent;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;



import java.util.Optional;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import mapping.QueryMappers;

import model.DeviceId;
import model.PaymentCard;
import model.Message;
import model.Query;
import model.Transfer;

import orders.OrderEvent;

import presenter.route.RouteScreen;

import tuple.Pair;

import util.Collections2;
import util.Strings;

public final class ActionMapper implements Function {
    public static final ActionMapper NON_EMPTY = new ActionMapper(0);
    public static final ActionMapper CAST_STATE = new ActionMapper(1);
    public static final ActionMapper EXTRACT_VALUE = new ActionMapper(2);
    public static final ActionMapper EXTRACT_ITEM_VALUE = new ActionMapper(3);
    public static final ActionMapper MAYBE_TO_OBSERVABLE = new ActionMapper(4);
    public static final ActionMapper EXTRACT_DETAIL = new ActionMapper(5);
    public static final ActionMapper FILTER_BY_MODEL = new ActionMapper(6);
    public static final ActionMapper MAKE_PAIR = new ActionMapper(7);
    public static final ActionMapper OPTIONAL_DOUBLE_OR_ZERO = new ActionMapper(8);
    public static final ActionMapper IS_PRESENT = new ActionMapper(9);
    public static final ActionMapper CONSTANT_ACTION_INPUT = new ActionMapper(10);
    public static final ActionMapper COPY_ITEM = new ActionMapper(11);
    public static final ActionMapper FIND_FIRST_VALID = new ActionMapper(12);
    public static final ActionMapper FILTER_ITEMS_E = new ActionMapper(13);
    public static final ActionMapper FILTER_ITEMS_F = new ActionMapper(14);
    public static final ActionMapper WRAP_OPTIONAL = new ActionMapper(15);
    public static final ActionMapper NORMALIZE_POSTCODE =  new ActionMapper(16);
    public static final ActionMapper SELECT_REGION_ACTION =  new ActionMapper(17);
    public static final ActionMapper SHOW_UPDATE_ACTION =  new ActionMapper(18);
    public static final ActionMapper EMERGENCY_PHONE_ACTION =  new ActionMapper(19);
    public static final ActionMapper PHONE_INPUT_ACTION =  new ActionMapper(20);
    
    /**
     * Selects the branch in apply; any value outside 0 to 19 takes the default branch, the same as
     * 20.
     */
    public final int kind;
    public ActionMapper(int kind) {this.kind = kind;}

    @Override
    public final Object apply(Object input) {
        // Shared by kind 19 and the default branch, which both wrap a profile input event in a
        // CUSTOM profile edit.
        ProfileEditEvent.Type custom = ProfileEditEvent.Type.CUSTOM;
        switch (kind) {
            case 0:
                // True for a non-empty collection; the menu uses it to turn the active orders list
                // into a flag.
                return !((Collection) input).isEmpty();
            case 1:
                // Identity mapping: the input passes through unchanged and only the caller's
                // static type changes.
                return input;
            case 2:
                return ((RouteScreen) input).routeResult;
            case 3:
                return ((CancelOrderPresenter) input).cancelResult;
            case 4:
                Message location = ((AddressPresenter) input).currentLocation;
                // A null location becomes an empty Maybe that completes without a value, since
                // RxJava 2 streams cannot carry null.
                return location == null ? Maybe.empty() : Maybe.just(location);
            case 5:
                return ((CouponActivationPresenter) input).dismissed;
            case 6:
                return Collections2.filter((Collection) input, Predicates.IS_ACTIVE);
            case 7:
                Transfer transfer = ((OrderEvent) input).transfer;
                // Only the transfer's source and destination devices are kept, in that order, as a
                // pair.
                DeviceId source = transfer.sourceDevice, destination = transfer.destinationDevice;
                return new Pair<>(source, destination);
            case 8:
                // An absent value becomes 0.0, so the result is always a number.
                return ((Optional<Double>) input).orElse(0.0);
            case 9:
                // The menu applies this to the stored onboarding key: present means the key has
                // been saved.
                return ((Optional) input).isPresent();
            case 10:
                return PaymentResultEvent.INSTANCE;
            case 11:
                BookingDraft model = (BookingDraft) input;
                // The changes go to the copy, so the input draft keeps its route; the copy has no
                // end points and an empty stop list.
                BookingDraft copy = model.copy();
                copy.startPoint = null;
                copy.endPoint = null;
                copy.stops = Collections.emptyList();
                return copy;
            case 12:
                // first group holding a card with a negative balance
                for (CardGroup group : (Collection<CardGroup>) input) {
                    for (PaymentCard card : group.cards) {
                        // Null cards are skipped, and a balance of exactly 0 does not count.
                        if (card != null && card.balance < 0L) {
                            return Optional.of(group);
                        }
                    }
                }
                // Reached for an empty collection or when no group qualifies.
                return Optional.empty();
            case 13: {
                List list = (List) input;
                // Kinds 13 and 14 keep only the list elements their predicate accepts: REMOTE
                // here, CACHED below.
                return Collections2.filter(list, QueryMappers.REMOTE);
            }
            case 14: {
                List list = (List) input;
                return Collections2.filter(list, QueryMappers.CACHED);
            }
            case 15: {
                Query query = (Query) input;
                return Optional.of(query);
            }
            case 16: {
                // An empty Optional becomes null here and leads to an empty result.
                String card = (String) ((Optional) input).orElse(null);
                // Spaces are removed first, so an input of only spaces yields an empty Optional.
                card = card == null ? null : Strings.emptyToNull(card.replaceAll(" ", ""));
                // drop spaces and keep at most 19 characters
                if (card != null) {
                    card = card.replaceAll(" ", "");
                    // Caps the result at 19 characters: "4111 1111 1111 1111 1234" has 20 once its
                    // spaces are removed and becomes "4111111111111111123".
                    if (card.length() > 19) {
                        card = card.substring(0, 19);
                    }
                }
                return Optional.ofNullable(card);
            }
            case 17: {
                // Like kind 19 and the default, this ignores the input and builds a new event on
                // each call; kind 10 instead always returns the one shared instance.
                return new SignInEvent(SignInEvent.Type.SELECT_REGION);
            }
            case 18: {
                // The input must be a present Optional, because Optional.get throws on an empty
                // one; its value becomes the event payload.
                return new UpdateEvent(UpdateEvent.Type.AVAILABLE_SHOW_APP_UPDATE, ((Optional) input).get());
            }
            case 19: {
                return new ProfileEditEvent(custom,
                        new ProfileInputEvent(ProfileInputEvent.Kind.EMERGENCY_PHONE_INPUT_COMPLETED));
            }
            default: {
                return new ProfileEditEvent(custom,
                        new ProfileInputEvent(ProfileInputEvent.Kind.PHONE_INPUT_COMPLETED));
            }
        }
    }
}
