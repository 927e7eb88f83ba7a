/*
 * Bundles many small RxJava and list-binding callbacks into one class. Each shared constant is an
 * instance whose mode picks a branch inside apply, test, the two-argument test, bind or bindState.
 * A constant must be used only through the interface its mode belongs to, because each method
 * handles its own modes and sends every other mode to its default branch. Values arrive as Object
 * and are cast, so a wrong type throws ClassCastException and a null Boolean throws
 * NullPointerException when unboxed.
 */
package app.checkout;

import app.api.EtaData;
import app.api.Order;
import app.binding.BindableItem;
import app.binding.ItemBinder;
import lists.ListItem;
import app.binding.StateBinder;
import wallet.WalletEvent;
import util.Pair;
import model.DeviceId;
import model.ProfileData;
import model.Query;
import app.countrycode.CountryCodePresenter;
import app.countrycode.CountryCodeView;
import errors.Errors;
import app.estimates.DriversEstimate;
import app.events.RouteViewEvent;
import app.messages.EtaMessage;
import app.events.Event;
import app.model.Estimate;
import app.nav.NavigationState;
import app.places.PlaceList;
import app.places.PlaceView;
import app.products.ProductList;
import app.products.ProductView;
import app.screenflow.Mappers;
import app.session.SessionInfo;
import app.state.OrderStates;
import app.sync.MetaState;
import app.util.Collections2;
import app.util.Filter;
import app.util.ListDiff;
import app.util.Sets;
import util.Tuple;
import app.validation.Validators;
import app.widgets.TextField;
import checkout.ValidatedState;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Predicate;
import java.util.Optional;

import java.util.List;
import java.util.Set;

// Each instance implements one function, selected by its mode.
public final class PaymentFunctions implements Predicate, BiFunction, BiPredicate,
        ItemBinder, StateBinder {

    /**
     * Mode numbers do not follow declaration order. A constant only has meaning in the method
     * whose switch lists its mode or whose default catches it; for example, IS_KNOWN_ERROR (24) is
     * the one-argument test's default.
     */
    public static final PaymentFunctions UNBOX_BOOLEAN = new PaymentFunctions(0);
    public static final PaymentFunctions BUILD_PAYMENT_STATE = new PaymentFunctions(13);
    public static final PaymentFunctions PAIR_OPTIONAL_BOOLEAN = new PaymentFunctions(1);
    public static final PaymentFunctions PAIR_OBJECT_STRING = new PaymentFunctions(2);
    public static final PaymentFunctions IS_PRESENT = new PaymentFunctions(3);
    public static final PaymentFunctions EMPTY_IF_TRUE = new PaymentFunctions(4);
    public static final PaymentFunctions ANY_TRUE = new PaymentFunctions(5);
    public static final PaymentFunctions IS_KNOWN_ERROR = new PaymentFunctions(24);
    public static final PaymentFunctions PAIR_MERCHANT_STRING = new PaymentFunctions(6);
    public static final PaymentFunctions MIN_LONG = new PaymentFunctions(7);
    public static final PaymentFunctions HAS_VALID_STATE = new PaymentFunctions(8);
    public static final PaymentFunctions TO_ETA_STATE = new PaymentFunctions(9);
    public static final PaymentFunctions IS_PICKUP_FOCUS_CHANGED = new PaymentFunctions(10);
    public static final PaymentFunctions ALLOWS_TRANSITION = new PaymentFunctions(11);

    public static final PaymentFunctions NOT_REQUESTING_TIMESTAMPS = new PaymentFunctions(12);
    public static final PaymentFunctions OPTIONAL_OR_LIST = new PaymentFunctions(16);
    public static final PaymentFunctions IS_ENABLED = new PaymentFunctions(14);
    public static final PaymentFunctions IS_INACTIVE = new PaymentFunctions(15);
    public static final PaymentFunctions IS_NEARBY = new PaymentFunctions(17);
    public static final PaymentFunctions PAIR_LISTS = new PaymentFunctions(18);
    public static final PaymentFunctions BIND_HEADER = new PaymentFunctions(19);
    /** The phone-code list's header binder (kind 19 binds a header title). */
    public static final PaymentFunctions HEADER_BINDER = BIND_HEADER;
    public static final PaymentFunctions IS_VISIBLE = new PaymentFunctions(20);
    public static final PaymentFunctions BIND_PLACE = new PaymentFunctions(21);
    public static final PaymentFunctions BIND_PRODUCT = new PaymentFunctions(22);

    public static final PaymentFunctions LIST_EQUALITY = new PaymentFunctions(23);
    // The names other files use for the same modes.
    public static final PaymentFunctions MERGE_LISTS = PAIR_LISTS;
    /**
     * GENERIC_PAIR is the same instance as LIST_EQUALITY, mode 23. Through the two-argument test
     * it compares items; through apply it falls to the ListDiff default.
     */
    public static final PaymentFunctions GENERIC_PAIR = LIST_EQUALITY;

    /**
     * Set once at construction. It alone selects the behavior of every method except bind, which
     * ignores it.
     */
    public final int mode;

    public PaymentFunctions(int mode) {
        this.mode = mode;
    }


    @Override
    public Object apply(Object p1, Object p2) {
        // Modes not listed here, including PAIR_LISTS and its alias MERGE_LISTS (18), end in the
        // default and return a ListDiff of two lists.
        switch (mode) {
            case 6:
                return new Tuple<>((DeviceId) p1, (String) p2);
            case 7:
                // Both Longs are unboxed; for example, 1200 and 900 give 900.
                return Math.min((long) p1, (long) p2);
            case 9: {
                Tuple data = (Tuple) p1;
                Set<String> stageTags = (Set<String>) p2;
                EtaMessage.Type progress = EtaMessage.Type.PROGRESS;
                EtaMessage.Type empty = EtaMessage.Type.EMPTY;

                // The cast to DriversEstimate checks the runtime type, although only Estimate
                // fields are read afterwards.
                Estimate estimate = (DriversEstimate) data.first;
                // Tags are checked in priority order. A WORKING tag gives PROGRESS even if OK is
                // also present. OK gives TIME with the estimate's timestamp, or EMPTY when the
                // estimate or its timestamp is null. Otherwise the result is PROGRESS only if
                // tariffs checked OK and neither failure tag is present, and EMPTY in every other
                // case, including an empty tag set.
                if (stageTags.contains("STATE_ETA_WITH_DRIVERS_WORKING")) {
                    return new EtaMessage.Eta(progress);
                } else if (stageTags.contains("STATE_ETA_WITH_DRIVERS_OK")) {
                    if (estimate == null) {
                        return new EtaMessage.Eta(empty);
                    }
                    Long timestamp = ((EtaData) estimate.data).timestamp;
                    return timestamp != null ?
                            new EtaMessage.Eta(EtaMessage.Type.TIME, timestamp) :
                            new EtaMessage.Eta(empty);
                } else if (!Sets.containsAny(stageTags, new String[]{"STATE_ETA_WITH_DRIVERS_FAILED",
                        "STATE_ETA_WITH_DRIVERS_FAILED_NO_DRIVERS_FOR_INSTANT_ORDER"})
                        && stageTags.contains("STATE_CHECK_AVAILABLE_TARIFFS_OK")) {
                    return new EtaMessage.Eta(progress);
                } else {
                    return new EtaMessage.Eta(empty);
                }
            }
            case 1:
                return new Pair<>((Optional) p1, (Boolean) p2);
            case 2:
                return new Pair<>((ProfileData) p1, (String) p2);
            case 4:
                // Returns an empty Optional when the flag is true; otherwise returns p1 unchanged.
                return ((Boolean) p2) ? Optional.empty() : (Optional) p1;
            case 5:
                return ((Boolean) p1) || (Boolean) p2;
            case 11:
                // This is logical implication: it is false only for p1 true and p2 false. For
                // example, (true, false) gives false and (false, false) gives true.
                return !((Boolean) p1) || (Boolean) p2;
            case 13: {
                MetaState metaState = (MetaState) p1;
                OrderStates states = (OrderStates) p2;
                // The method, save mode and CVV fields are copied only when the meta state is
                // valid and an order exists. Otherwise all three Optionals are empty and the
                // reference is null.
                if (metaState.isValid()) {
                    Order order = states.order;
                    if (order != null) {
                        return new ValidatedState(
                                metaState.method,
                                metaState.saveMode,
                                metaState.cvvRequired,
                                order.details.reference);
                    }
                }
                return new ValidatedState(Optional.empty(), Optional.empty(), Optional.empty(), null);
            }
            case 16:
                // A present Optional is mapped to a list by Mappers.TO_LIST; an empty one yields
                // p2 as given.
                return (List) ((Optional) p1).map(Mappers.TO_LIST)
                        .orElse((List) p2);
            default:
                List<?> first = (List<?>) p1;
                List<?> second = (List<?>) p2;
                return new ListDiff(first, second);
        }
    }

    @Override
    public boolean test(Object p1) {
        switch (mode) {
            case 0:
                // Modes 0 and 14 both pass a Boolean through unchanged.
                return (Boolean) p1;
            case 3:
                return ((Optional<?>) p1).isPresent();
            case 8:
                return Validators.isValid(((WalletEvent) p1).getStatus());
            case 10:
                return ((Event) p1).type == RouteViewEvent.Type.PICKUP_FOCUS_CHANGED;
            case 12:
                // Passes only while the tag set lacks STATE_TIMESTAMPS_REQUESTING.
                return !((Set<String>) p1).contains("STATE_TIMESTAMPS_REQUESTING");
            case 14:
                return (Boolean) p1;
            case 15:
                return !((SessionInfo) p1).active;
            case 20:
                return !((NavigationState.Item) p1).hidden;
            default:
                // The default covers IS_KNOWN_ERROR (24). It compares by identity with the two
                // Errors constants, so any other error object fails, even an equal one.
                Throwable error = (Throwable) p1;
                return error == Errors.DISMISSED || error == Errors.CANCELLED;
        }
    }

    @Override
    public boolean test(Object p1, Object p2) {
        switch (mode) {
            case 17:
                // The comparison is strict, so a distance of exactly 500 fails.
                return Filter.distance((Query) p1, (Query) p2) < 500;
            default:
                // The default covers LIST_EQUALITY (23), comparing the two lists through
                // Collections2.sameItems.
                return Collections2.sameItems((List<?>) p1, (List<?>) p2);
        }
    }

    @Override
    public void bind(Object item, BindableItem view) {
        // Every instance binds a header title here; it is reached through BIND_HEADER (19) and its
        // alias.
        CountryCodePresenter.HeaderItem header = (CountryCodePresenter.HeaderItem) item;
        CountryCodeView.CountryCodeItemState state = (CountryCodeView.CountryCodeItemState) view;
        state.getItemModel().setValue(header.title);
    }

    @Override
    public void bindState(Object item, ListItem view) {
        // Mode 21 binds a place row; every other mode, including BIND_PRODUCT (22), binds a
        // product row.
        switch (mode) {
            case 21: {
                PlaceList.Item model = (PlaceList.Item) item;
                PlaceView.ItemState state = (PlaceView.ItemState) view;
                state.getTitleField().setValue(model.title);
                // Favorites get the SUCCESS style and all other kinds get NORMAL.
                state.getTitleField().setStyle(
                        model.kind == PlaceView.Kind.FAVORITE ? TextField.Style.SUCCESS : TextField.Style.NORMAL);
                break;
            }
            default: {
                ProductList.ProductState model = (ProductList.ProductState) item;
                ProductView.ItemState state = (ProductView.ItemState) view;
                state.getTitle().setValue(model.title);
                state.getSubtitle().setValue(model.subtitle);
            }
        }
    }
}
