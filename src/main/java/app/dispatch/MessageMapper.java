/*
 * Holds a set of RxJava mapping functions, each chosen by an integer type. Each shared constant
 * fixes that type, and apply casts its input to the class that branch expects before converting
 * it. Results are often wrapped in a Maybe, Single, Completable, Observable or Optional. Several
 * alias constants point to the same instance, so they behave identically and compare equal by
 * reference. An input of the wrong class for the chosen type fails with a ClassCastException at
 * the cast.
 */
package app.dispatch;

import api.AckResponse;
import api.ItemsResponse;
import api.StatusInfo;

import app.screens.OrderViewModel;
import app.screens.ProfileScreen;

import app.ui.event.ProfileEvent;

import domain.ChatMessage;
import domain.DeleteCardResult;
import domain.EventNotification;
import domain.NearbyPlaceResponse;
import domain.OrderEventMessage;
import domain.PlaceDetailsResponse;
import model.ProfileData;
import domain.PushMessage;

import entities.Entity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import keys.EntityKey;

import mapping.ValueMappers;

import orders.OrderEvent;

import events.PaymentResultEvent;

import platform.TextInputs;

import results.ResultHolder;

import selection.SelectedItem;

/**
 * Each shared constant fixes `type`; unlisted types fall to the default branch.
 */
public final class MessageMapper implements Function {
    public static final MessageMapper SEEN_CAMPAIGNS = new MessageMapper(0);
    public static final MessageMapper DISPLAYABLE_MESSAGE = new MessageMapper(1);
    public static final MessageMapper COMPLETE_ON_ERROR = new MessageMapper(2);
    public static final MessageMapper CHAT_MESSAGE = new MessageMapper(3);
    public static final MessageMapper ORDER_EVENT_MESSAGE = new MessageMapper(4);
    public static final MessageMapper SCREEN_RESULT_DONE = new MessageMapper(5);
    public static final MessageMapper MAPPED_VALUE = new MessageMapper(6);
    public static final MessageMapper OPTIONAL_PROFILE = new MessageMapper(7);
    public static final MessageMapper NEARBY_PLACE_DETAILS = new MessageMapper(8);
    public static final MessageMapper KEY_TEXT = new MessageMapper(9);
    public static final MessageMapper LOGOUT_EVENT = new MessageMapper(10);
    public static final MessageMapper PLACE_DETAILS = new MessageMapper(11);
    public static final MessageMapper SCREEN_DONE = new MessageMapper(12);
    public static final MessageMapper OPTIONAL_SCREEN_DETAILS = new MessageMapper(13);
    public static final MessageMapper HELD_VALUE = new MessageMapper(14);
    public static final MessageMapper DESTINATION_TEXT = new MessageMapper(15);
    public static final MessageMapper TO_OPTIONAL = new MessageMapper(16);
    public static final MessageMapper OPTIONAL_OF = new MessageMapper(17);
    public static final MessageMapper ESTIMATION_FAILED = new MessageMapper(18);
    public static final MessageMapper LIST_ITEMS = new MessageMapper(19);
    public static final MessageMapper STATUS_TIMESTAMP = new MessageMapper(20);
    public static final MessageMapper ACK_TO_EMPTY = new MessageMapper(21);
    public static final MessageMapper OPTIONAL_ITEMS_RESPONSE = new MessageMapper(22);
    public static final MessageMapper DELETE_CARD_RESULT = new MessageMapper(23);
    public static final MessageMapper ORDER_EVENT_VALUE = new MessageMapper(24);
    public static final MessageMapper RESPONSE_ITEMS = new MessageMapper(25);
    public static final MessageMapper IS_EMPTY = new MessageMapper(26);
    public static final MessageMapper FIRST_ENTITY_VALUE = new MessageMapper(27);
    public static final MessageMapper SELECTED_ITEM = new MessageMapper(28);
    public static final MessageMapper ORDER_DONE = new MessageMapper(29);
    /**
     * Aliases reuse existing instances and add no new types. For example, ON_ERROR,
     * RESULT_FUNCTION and FIRST_POSITION all run type 5, which completes without looking at its
     * input.
     */
    public static final MessageMapper SUGGESTION_DETAILS_MAPPER = PLACE_DETAILS;
    public static final MessageMapper DETAILS_MAPPER = NEARBY_PLACE_DETAILS;
    public static final MessageMapper ERROR_HANDLER = COMPLETE_ON_ERROR;
    public static final MessageMapper ON_ERROR = SCREEN_RESULT_DONE;
    public static final MessageMapper RESULT_FUNCTION = SCREEN_RESULT_DONE;
    public static final MessageMapper PAGE_RESULT_HANDLER = SCREEN_RESULT_DONE;
    public static final MessageMapper IGNORE_RESULT = SCREEN_RESULT_DONE;
    public static final MessageMapper MAP_TO_COMPLETABLE = SCREEN_RESULT_DONE;
    public static final MessageMapper FIRST_POSITION = SCREEN_RESULT_DONE;
    public static final MessageMapper NOOP = SCREEN_DONE;
    public static final MessageMapper TO_COMPLETABLE = SCREEN_DONE;
    public static final MessageMapper DEFAULT = SCREEN_DONE;
    public static final MessageMapper ORDER_RESULT_HANDLER = ORDER_DONE;
    public static final MessageMapper ENABLED_FUNCTION = IS_EMPTY;
    public static final MessageMapper WALLET_FUNCTION = FIRST_ENTITY_VALUE;
    public static final MessageMapper UNWRAP_OPTIONAL = SELECTED_ITEM;
    public static final MessageMapper WRAP_OPTIONAL = OPTIONAL_OF;
    /**
     * Type 30 is the only number above 29 with its own case; type 29 has none, so it goes to the
     * default branch.
     */
    public static final MessageMapper PASS_ERROR = new MessageMapper(30);
    public static final MessageMapper IDENTITY = PASS_ERROR;

    /**
     * Selects the branch in apply; it is set once at construction and never changes.
     */
    public final int type;

    @Override
    public final Object apply(Object input) {
        switch (this.type) {
            case 0:
                return ((la.CampaignImpressionList) input).getAlreadySeenCampaignsList();
            case 1:
                ka.ThickContent message = (ka.ThickContent) input;
                // Only display kinds 0 to 3 pass through as Maybe.just. Every other kind is logged
                // and becomes Maybe.empty, so that message produces no item.
                int code = s.MessageKinds.displayKind(message.getContent().getMessageDetailsCase());
                if (!(code == 0 || code == 1 || code == 2 || code == 3)) {
                    s7.Logging.logd("Filtering non-displayable message");
                    return Maybe.empty();
                }
                return Maybe.just(message);
            case 2:
                Throwable throwable = (Throwable) input;
                // The error is discarded and replaced by a completed Completable, so the failure
                // does not propagate further.
                return Completable.complete();
            case 3:
                PushMessage pushMessage = (PushMessage) input;
                ChatMessage orderChatMessage = pushMessage.chatMessage;
                // RxJava rejects null values, so a missing chat message becomes Maybe.empty() instead.
                if (orderChatMessage != null) {
                    return Maybe.just(orderChatMessage);
                }
                return Maybe.empty();
            case 4:
                EventNotification eventMessage = (EventNotification) input;
                OrderEventMessage orderEventMessage = eventMessage.orderEvent;
                // Uses the same null-to-empty handling as the chat message branch, applied here to
                // the order event field.
                if (orderEventMessage != null) {
                    return Maybe.just(orderEventMessage);
                }
                return Maybe.empty();
            case 5:
                OrderViewModel orderViewModel = (OrderViewModel) input;
                return Completable.complete();
            case 6:
                Optional place = (Optional) input;
                // An empty Optional stays empty. A present value goes through
                // ValueMappers.INSTANCE, and if that mapper returns null the result is also empty.
                return place.map(ValueMappers.INSTANCE);
            case 7:
                ProfileData profile = (ProfileData) input;
                // Optional.of rejects null, so a null profile throws NullPointerException here
                // rather than producing an empty Optional.
                return Optional.of(profile);
            case 8:
                ProfileData profileData = ((NearbyPlaceResponse) input).details;
                // A missing details field becomes a failed Single with a descriptive
                // RuntimeException, because a Single must emit exactly one non-null value or an
                // error.
                if (profileData != null) {
                    return Single.just(profileData);
                }
                return Single.error(new RuntimeException("Nearby place details has not been found."));
            case 9:
                EntityKey key = (EntityKey) input;
                return key.toString();
            case 10:
                PaymentResultEvent event = (PaymentResultEvent) input;
                return new ProfileEvent(ProfileEvent.Type.LOGOUT_ACCOUNT);
            case 11:
                ProfileData placeDetails = ((PlaceDetailsResponse) input).details;
                // Mirrors type 8 for a different response class, with its own error message.
                if (placeDetails != null) {
                    return Single.just(placeDetails);
                }
                return Single.error(new RuntimeException("Place details has not been found."));
            case 12:
                OrderViewModel orderViewModel2 = (OrderViewModel) input;
                return Completable.complete();
            case 13:
                ProfileScreen screen = (ProfileScreen) input;
                // Unlike type 7, ofNullable maps a null details field to Optional.empty.
                return Optional.ofNullable(screen.details);
            case 14:
                ResultHolder holder = (ResultHolder) input;
                return holder.value;
            case 15:
                String destinationText = (String) input;
                return new TextInputs.Text(null, destinationText);
            case 16:
                // Types 16 and 17 behave the same way: they wrap a non-null input and throw
                // NullPointerException for null.
                return Optional.of(input);
            case 17:
                return Optional.of(input);
            case 18:
                Throwable throwable2 = (Throwable) input;
                // The incoming throwable is dropped. Downstream receives only this new Throwable
                // with a fixed message, not the original cause.
                Throwable error = new Throwable("Client estimation has failed");
                return Maybe.error(error);
            case 19:
                List items = (List) input;
                // Emits each list element in order as a separate item; an empty list gives an
                // Observable that completes at once.
                return Observable.fromIterable(items);
            case 20:
                Optional optional = (Optional) input;
                // An absent status yields 0L, so callers always get a number; for example,
                // Optional.empty() gives 0.
                return optional.isPresent() ? ((StatusInfo) optional.get()).timestamp : 0L;
            case 21:
                AckResponse ack = (AckResponse) input;
                // The acknowledgement content is ignored, and every response maps to an empty
                // Optional.
                return Optional.empty();
            case 22:
                ItemsResponse itemsResponse = (ItemsResponse) input;
                return Optional.of(itemsResponse);
            case 23:
                // Scans the results in order and stops at the first ordinal 0 or 2. Ordinal 0
                // returns ERROR, ordinal 2 returns CARD_HAS_ACTIVE_PAYMENTS, ordinal 1 is skipped
                // and any other ordinal throws. For example, [ordinal 1, ordinal 2, ordinal 0]
                // returns CARD_HAS_ACTIVE_PAYMENTS because the loop exits before it reaches
                // ordinal 0. OK is returned only for an empty list or one holding ordinal 1 items
                // alone.
                DeleteCardResult result = DeleteCardResult.OK;
                for (DeleteCardResult item : (List<DeleteCardResult>) input) {
                    int ordinal = item.ordinal();
                    if (ordinal == 0) {
                        return DeleteCardResult.ERROR;
                    }
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            return DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS;
                        }
                        throw new IllegalArgumentException("Unknown type of DeleteCardResult");
                    }
                }
                return result;
            case 24:
                return ((OrderEvent) input).data.value;
            case 25:
                List<ItemsResponse.Item> responseItems = ((ItemsResponse) input).items;
                // A null items list is replaced by a new empty ArrayList, so callers never receive
                // null.
                return responseItems != null ? responseItems : new ArrayList<>();
            case 26:
                // Returns true for an empty collection; the alias ENABLED_FUNCTION runs this same
                // test.
                return Boolean.valueOf(((Collection) input).isEmpty());
            case 27:
                // Takes the value of the first element the iterator returns; an empty collection
                // throws NoSuchElementException.
                return ((Entity) ((Collection) input).iterator().next()).value;
            case 28:
                // Requires a present Optional, because get on an empty one throws
                // NoSuchElementException.
                return (SelectedItem) ((Optional) input).get();
            case 30:
                // A failed request stays failed: the error passes on as it is.
                return Maybe.error((Throwable) input);
            default:
                // Reached by type 29 and by any other unlisted number. The event is cast but not
                // used, and the result always completes.
                OrderEvent orderEvent = (OrderEvent) input;
                return Completable.complete();
        }
    }

    public MessageMapper(int type) {
        this.type = type;
    }
}
