package app.dispatch;

import api.AckResponse;
import api.ItemsResponse;
import api.StatusInfo;

import app.screens.OrderViewModel;
import app.screens.ProfileScreen;

import app.ui.event.ProfileEvent;

import destination.DestinationScreen;

import domain.ChatMessage;
import domain.DeleteCardResult;
import domain.EventNotification;
import domain.NearbyPlaceResponse;
import domain.OrderEventMessage;
import domain.PlaceDetailsResponse;
import model.ProfileData;
import domain.PushMessage;

import entities.Entity;

import estimate.EstimateScreen;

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

import status.StatusScreen;

/**
 * Each shared MAPPER_n fixes `type`; unlisted types fall to the default branch.
 */
public final class MessageMapper implements Function {
    public static final MessageMapper MAPPER_0 = new MessageMapper(0);
    public static final MessageMapper MAPPER_1 = new MessageMapper(1);
    public static final MessageMapper MAPPER_2 = new MessageMapper(2);
    public static final MessageMapper MAPPER_3 = new MessageMapper(3);
    public static final MessageMapper MAPPER_4 = new MessageMapper(4);
    public static final MessageMapper MAPPER_5 = new MessageMapper(5);
    public static final MessageMapper MAPPER_6 = new MessageMapper(6);
    public static final MessageMapper MAPPER_7 = new MessageMapper(7);
    public static final MessageMapper MAPPER_8 = new MessageMapper(8);
    public static final MessageMapper MAPPER_9 = new MessageMapper(9);
    public static final MessageMapper MAPPER_10 = new MessageMapper(10);
    public static final MessageMapper MAPPER_11 = new MessageMapper(11);
    public static final MessageMapper MAPPER_12 = new MessageMapper(12);
    public static final MessageMapper MAPPER_13 = new MessageMapper(13);
    public static final MessageMapper MAPPER_14 = new MessageMapper(14);
    public static final MessageMapper MAPPER_15 = new MessageMapper(15);
    public static final MessageMapper MAPPER_16 = new MessageMapper(16);
    public static final MessageMapper MAPPER_17 = new MessageMapper(17);
    public static final MessageMapper MAPPER_18 = new MessageMapper(18);
    public static final MessageMapper MAPPER_19 = new MessageMapper(19);
    public static final MessageMapper MAPPER_20 = new MessageMapper(20);
    public static final MessageMapper MAPPER_21 = new MessageMapper(21);
    public static final MessageMapper MAPPER_22 = new MessageMapper(22);
    public static final MessageMapper MAPPER_23 = new MessageMapper(23);
    public static final MessageMapper MAPPER_24 = new MessageMapper(24);
    public static final MessageMapper MAPPER_25 = new MessageMapper(25);
    public static final MessageMapper MAPPER_26 = new MessageMapper(26);
    public static final MessageMapper MAPPER_27 = new MessageMapper(27);
    public static final MessageMapper MAPPER_28 = new MessageMapper(28);
    public static final MessageMapper MAPPER_29 = new MessageMapper(29);
    public static final MessageMapper SUGGESTION_DETAILS_MAPPER = MAPPER_11;
    public static final MessageMapper DETAILS_MAPPER = MAPPER_8;
    public static final MessageMapper ERROR_HANDLER = MAPPER_2;
    public static final MessageMapper ON_ERROR = MAPPER_5;
    public static final MessageMapper RESULT_FUNCTION = MAPPER_5;
    public static final MessageMapper PAGE_RESULT_HANDLER = MAPPER_5;
    public static final MessageMapper IGNORE_RESULT = MAPPER_5;
    public static final MessageMapper MAP_TO_COMPLETABLE = MAPPER_5;
    public static final MessageMapper FIRST_POSITION = MAPPER_5;
    public static final MessageMapper NOOP = MAPPER_12;
    public static final MessageMapper TO_COMPLETABLE = MAPPER_12;
    public static final MessageMapper DEFAULT = MAPPER_12;
    public static final MessageMapper ORDER_RESULT_HANDLER = MAPPER_29;
    public static final MessageMapper ENABLED_FUNCTION = MAPPER_26;
    public static final MessageMapper WALLET_FUNCTION = MAPPER_27;
    public static final MessageMapper UNWRAP_OPTIONAL = MAPPER_28;
    public static final MessageMapper WRAP_OPTIONAL = MAPPER_17;
    public static final MessageMapper MAPPER_30 = new MessageMapper(30);
    public static final MessageMapper IDENTITY = MAPPER_30;

    public final int type;

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                return ((la.CampaignImpressionList) o).getAlreadySeenCampaignsList();
            case 1:
                ka.ThickContent message = (ka.ThickContent) o;
                int d = s.MessageKinds.displayKind(message.getContent().getMessageDetailsCase());
                // Only codes 0 to 3 pass. Others are logged and dropped as an empty Maybe rather
                // than failing the stream.
                if (!(d == 0 || d == 1 || d == 2 || d == 3)) {
                    s7.Logging.logd("Filtering non-displayable message");
                    return Maybe.empty();
                }
                return Maybe.just(message);
            case 2:
                Throwable throwable = (Throwable) o;
                return Completable.complete();
            case 3:
                PushMessage pushMessage = (PushMessage) o;
                int i = StatusScreen.screenId;
                ChatMessage orderChatMessage = pushMessage.chatMessage;
                // RxJava rejects null values, so a missing chat message becomes Maybe.empty() instead.
                if (orderChatMessage != null) {
                    return Maybe.just(orderChatMessage);
                }
                return Maybe.empty();
            case 4:
                EventNotification eventMessage = (EventNotification) o;
                int i2 = StatusScreen.screenId;
                OrderEventMessage orderEventMessage = eventMessage.orderEvent;
                // Same null guard as above, for the order event.
                if (orderEventMessage != null) {
                    return Maybe.just(orderEventMessage);
                }
                return Maybe.empty();
            case 5:
                OrderViewModel orderViewModel = (OrderViewModel) o;
                return Completable.complete();
            case 6:
                Optional place = (Optional) o;
                // An empty Optional stays empty; ValueMappers runs only on a present value.
                return place.map(ValueMappers.INSTANCE);
            case 7:
                ProfileData response = (ProfileData) o;
                return Optional.of(response);
            case 8:
                ProfileData profileData = ((NearbyPlaceResponse) o).details;
                // Missing details turn into an error Single instead of a null emission.
                if (profileData != null) {
                    return Single.just(profileData);
                }
                return Single.error(new RuntimeException("Nearby place details has not been found."));
            case 9:
                EntityKey key = (EntityKey) o;
                return key.toString();
            case 10:
                PaymentResultEvent event = (PaymentResultEvent) o;
                return new ProfileEvent(ProfileEvent.Type.LOGOUT_ACCOUNT);
            case 11:
                ProfileData profileData2 = ((PlaceDetailsResponse) o).details;
                if (profileData2 != null) {
                    return Single.just(profileData2);
                }
                return Single.error(new RuntimeException("Place details has not been found."));
            case 12:
                OrderViewModel orderViewModel2 = (OrderViewModel) o;
                return Completable.complete();
            case 13:
                ProfileScreen routerResponse = (ProfileScreen) o;
                // ofNullable tolerates absent details; the Optional.of branches for 7, 16, 17 and
                // 22 throw on null.
                return Optional.ofNullable(routerResponse.details);
            case 14:
                ResultHolder paymentMethodMessage = (ResultHolder) o;
                return paymentMethodMessage.value;
            case 15:
                String destinationText = (String) o;
                int i3 = DestinationScreen.screenId;
                return new TextInputs.Text(null, destinationText);
            case 16:
                Object response2 = (Object) o;
                return Optional.of(response2);
            case 17:
                Object response3 = (Object) o;
                return Optional.of(response3);
            case 18:
                Throwable throwable2 = (Throwable) o;
                int i4 = EstimateScreen.screenId;
                // The incoming throwable is not attached, so downstream sees only this message.
                Throwable error = new Throwable("Client estimation has failed");
                return Maybe.error(error);
            case 19:
                List response4 = (List) o;
                return Observable.fromIterable(response4);
            case 20:
                Optional optional = (Optional) o;
                // An absent status maps to 0L.
                return optional.isPresent() ? ((StatusInfo) optional.get()).timestamp : 0L;
            case 21:
                AckResponse ack = (AckResponse) o;
                // The ack content is ignored; the result is always empty.
                return Optional.empty();
            case 22:
                ItemsResponse response5 = (ItemsResponse) o;
                return Optional.of(response5);
            case 23:
                // Depends on DeleteCardResult declaration order. Ordinal 0 returns ERROR at once,
                // 1 keeps scanning, 2 returns CARD_HAS_ACTIVE_PAYMENTS, and any other ordinal
                // throws. The first decisive entry wins: ordinals [1, 2, 0] give
                // CARD_HAS_ACTIVE_PAYMENTS. An empty or all-1 list gives OK.
                DeleteCardResult result = DeleteCardResult.OK;
                for (DeleteCardResult item : (List<DeleteCardResult>) o) {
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
                return ((OrderEvent) o).data.value;
            case 25:
                List<ItemsResponse.Item> result2 = ((ItemsResponse) o).items;
                // A null items list becomes a new empty list, so callers need no null check.
                return result2 != null ? result2 : new ArrayList<>();
            case 26:
                return Boolean.valueOf(((Collection) o).isEmpty());
            case 27:
                // An empty collection throws NoSuchElementException; only the first element is
                // read.
                return ((Entity) ((Collection) o).iterator().next()).value;
            case 28:
                // An empty Optional throws NoSuchElementException.
                return (SelectedItem) ((Optional) o).get();
            case 30:
                // A failed request stays failed: the error passes on as it is.
                return Maybe.error((Throwable) o);
            default:
                OrderEvent result3 = (OrderEvent) o;
                return Completable.complete();
        }
    }

    public MessageMapper(int i) {
        this.type = i;
    }
}
