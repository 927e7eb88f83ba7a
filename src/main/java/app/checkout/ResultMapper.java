/*
 * Stateless RxJava Function whose public constants each fix one kind, so a single shared instance
 * serves every subscriber of that kind. Apply casts its input according to kind and returns a
 * converted value. Depending on kind, it wraps or reduces Rx sources, reads single fields from
 * presenters, responses or store updates, builds ImageViewActions, trims a message list, or maps
 * order responses to a Completable or a Maybe. The constant names do not decide the result: only
 * the switch case with the matching number does.
 */
package app.checkout;

import api.OrderResponse;
import api.OrderUpdateResponse;
import api.ResultMessage;


import common.Holder;
import app.dispatch.MappingFunction;
import app.dispatch.MessageMapper;
import documents.DocumentImage;
import domain.Order;
import events.OrderEvent;
import imageview.ImageViewAction;
import images.ImagePicker;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import mappers.Mappers;
import outbox.OutgoingMessage;
import places.Place;
import state.StateStore;
import utils.ListUtils;
import util.Pair;
import util.Strings;

public final class ResultMapper implements Function {
    /**
     * Each constant's number selects its case in apply, so renumbering a constant changes what it
     * returns.
     */
    public static final ResultMapper OPTIONAL_TO_MAYBE = new ResultMapper(0);
    public static final ResultMapper LIST_TO_OBSERVABLE = new ResultMapper(1);
    public static final ResultMapper HAS_ETA_STATE = new ResultMapper(2);
    public static final ResultMapper WRAP_WITH_EMPTY_KEY = new ResultMapper(3);
    public static final ResultMapper IS_PRESENT = new ResultMapper(4);
    public static final ResultMapper CAST_TO_RESULT = new ResultMapper(5);

    public static final ResultMapper JOB_TO_TRIP_ID = new ResultMapper(6);

    public static final ResultMapper ORDER_TO_TRIP_ID = new ResultMapper(7);

    public static final ResultMapper ITEM_TO_TRIP_ID = new ResultMapper(8);

    public static final ResultMapper GET_RESULT_TOKEN = new ResultMapper(9);

    public static final ResultMapper GET_PAYMENT_STATE = new ResultMapper(10);

    public static final ResultMapper GET_ORDER_ITEMS = new ResultMapper(11);

    public static final ResultMapper GET_DOCUMENT_IMAGE = new ResultMapper(12);

    public static final ResultMapper GET_IMAGE_EDIT = new ResultMapper(13);

    public static final ResultMapper GET_DOCUMENT_STATE = new ResultMapper(14);

    public static final ResultMapper GET_TRIP_STATUS = new ResultMapper(15);

    public static final ResultMapper GET_SUMMARY = new ResultMapper(16);

    public static final ResultMapper GET_COMPLETABLE = new ResultMapper(17);

    public static final ResultMapper GET_JOB_CONTENT = new ResultMapper(18);

    public static final ResultMapper GET_LOCATION_TOKEN = new ResultMapper(19);

    public final int kind;
    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object it) {
        switch (this.kind) {
            case 0:
                // Every emitted value is wrapped in an Optional, and an empty Maybe becomes
                // Optional.empty(). Because of this, toSingle always gets exactly one item instead
                // of failing with NoSuchElementException.
                Maybe maybe = ((Maybe) it)
                        .map(MessageMapper.WRAP_OPTIONAL)
                        .defaultIfEmpty(Optional.empty());

                return maybe.toSingle();
            case 1:
                List source = (List) it;
                // A null list fails here with a NullPointerException carrying the message "source
                // is null", before any stream is built.
                Objects.requireNonNull(source, "source is null");

                Observable result = Observable.fromIterable(source)
                        .map(MappingFunction.WALLET_VALUE_MAPPER);
                // Observable.reduce with no seed returns a Maybe. The mapped values are folded
                // pairwise by PaymentFunctions.MIN_LONG, and an empty list gives an empty Maybe.
                return result.reduce(
                        PaymentFunctions.MIN_LONG);
            case 2:
                // Returns a boxed Boolean: true only when the set holds exactly that string.
                return ((Set) it).contains("STATE_ETA_WITH_DRIVERS_WORKING");
            case 3:
                // The Place becomes the second element, paired with a constant first element.
                return new Pair<>("", (((Place) it)));
            case 4:
                return ((Optional) it).isPresent();
            case 5:
                return (ResultMessage) it;
            case 6:
                // Kinds 6 to 8 each read one presenter field and wrap it in a Holder.
                return Holder.of(((CouponActivationPresenter) it).wallet);
            case 7:
                return Holder.of(((CardListPresenter) it).matchedCard);
            case 8:
                return Holder.of(((CouponPresenter) it).appliedCoupon);
            case 9:
                return ((OrderUpdateResult) it).orderEvent;
            case 10:
                // Map.values() is a view backed by the map, so later changes to the map show
                // through it.
                return ((Map) it).values();
            case 11:
                // A null payload gives Optional.empty().
                return Optional.ofNullable(((ResultMessage) it).payload);
            case 12:
                // The input is ignored, and the same immutable empty list is returned for any
                // value.
                return Collections.emptyList();
            case 13:
                return ListUtils.map((List) it, Mappers.TO_IMAGE_ITEM);
            case 14:
                // For example, with highlighted flags [false, true, false, true, true], four
                // messages are kept. The counter rises only on highlighted messages because of the
                // short-circuit &&. A list with fewer than two highlighted messages, or an empty
                // list, is returned in full.
                List<OutgoingMessage> kept = new ArrayList<>();
                // take messages up to and including the second highlighted one
                int highlightedCount = 0;
                for (OutgoingMessage message : (List<OutgoingMessage>) it) {
                    kept.add(message);
                    if (message.highlighted && ++highlightedCount == 2) {
                        break;
                    }
                }
                return kept;
            case 15:
                // A non-empty imageUrl selects EDIT_IMAGE, and an empty or absent one selects
                // SET_IMAGE. Both actions carry the picked source and URL.
                ImagePicker.Result picked = (ImagePicker.Result) it;
                return new ImageViewAction(
                        Strings.isNotEmpty(picked.imageUrl) ?
                        ImageViewAction.Type.EDIT_IMAGE
                        : ImageViewAction.Type.SET_IMAGE,
                        new ImageViewAction.ImageData(picked.source, picked.imageUrl));
            case 16:
                return new ImageViewAction(ImageViewAction.Type.SET_DOCUMENT_IMAGE, (DocumentImage) it);
            case 17:
                // Only the update's value leaves this step, and the rest of the update is dropped.
                return ((StateStore.Update) it).value;
            case 18:
                    Completable completion;

                        // Only an updated response gives Completable.complete(). Otherwise a
                        // RuntimeException with "Order not updated" is built into the returned
                        // Completable.
                        if (((OrderUpdateResponse) it).updated) {
                                completion = Completable.complete();
                        } else {
                                RuntimeException error = new RuntimeException("Order not updated");
                                completion = Completable.error(error);
                        }

                        return completion;
            default:
                // Every kind from 19 upward lands here. A response without an order gives
                // Maybe.empty(), and a present order is wrapped in a new OrderEvent.
                OrderResponse response = (OrderResponse) it;
                Maybe found;

                Order order = response.order;
                if (order != null) {
                    OrderEvent event = new OrderEvent(order);
                    found = Maybe.just(event);
                } else {
                    found = Maybe.empty();
                }

                return found;
        }
    }
}
