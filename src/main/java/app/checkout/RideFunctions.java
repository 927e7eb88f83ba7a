/*
 * Bundles small callbacks used by reactive streams and view binding into one class. Each shared
 * instance carries a kind code, and each interface method switches on it to pick a behaviour, with
 * unmatched codes falling to that method's default branch. One instance can act both as a
 * single-argument predicate over events and as a two-argument combiner of lists. create ignores
 * the kind and always builds a payment methods view.
 */
package app.checkout;

import android.content.Context;

import app.binding.BindableView;
import app.binding.StateBinder;
import app.builders.TripleFactory;
import app.countrycode.CountryCodePresenter;
import app.countrycode.CountryCodeView;
import app.delivery.DeliveryOptions;
import errors.KnownErrors;
import app.events.Event;
import app.filters.ItemFilter;
import app.functions.Identity;
import app.matching.Matchers;
import model.GeoPoint;
import app.offers.BaseOffer;
import app.paymentui.PaymentMethodsView;
import app.payments.PaymentMethods;
import app.regions.RegionSelection;
import app.screenevents.DestinationEvent;
import app.screenevents.HintEvent;
import app.search.ContainsPredicate;
import app.settings.SettingsList;
import app.stops.StopsPresenter;
import app.stops.StopsView;
import app.tracking.TripTracker;
import app.util.CollectionUtils;
import app.util.Filter;
import app.util.JoinedList;
import app.util.ListUtils;
import util.Pair;
import app.util.StringUtils;
import app.widgets.TextField;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shared stateless callbacks; {@code kind} selects the behaviour of each instance.
 */
public final class RideFunctions implements Predicate, BiFunction, io.reactivex.functions.BiPredicate,
        StateBinder, TripleFactory {

    /**
     * Constants cover kinds 0 through 26, one instance each. Only a method whose switch names a
     * kind gives that kind its own behaviour.
     */
    public static final RideFunctions HINT_SELECTED = new RideFunctions(0);
    public static final RideFunctions FILTERED_LIST = new RideFunctions(1);
    public static final RideFunctions EMPTY_COUNT = new RideFunctions(2);
    public static final RideFunctions DESTINATION_FOCUS = new RideFunctions(3);
    public static final RideFunctions DESTINATION_VALUE = new RideFunctions(4);
    public static final RideFunctions BOOLEAN_VALUE = new RideFunctions(5);
    public static final RideFunctions LOGICAL_AND = new RideFunctions(6);
    public static final RideFunctions FOCUS_CHANGED = new RideFunctions(7);
    public static final RideFunctions VALUE_CHANGED = new RideFunctions(8);
    public static final RideFunctions LOGICAL_OR = new RideFunctions(9);
    public static final RideFunctions LIST_CONCAT = new RideFunctions(10);
    public static final RideFunctions SET_VALUE = new RideFunctions(11);
    public static final RideFunctions NOT_SAME_REGION = new RideFunctions(12);
    public static final RideFunctions COLLECTION_REMOVE = new RideFunctions(13);
    public static final RideFunctions LIST_PAIR = new RideFunctions(14);
    public static final RideFunctions FIRST_CHECK = new RideFunctions(15);
    public static final RideFunctions NEAR_LOCATION = new RideFunctions(16);
    public static final RideFunctions DELIVERY_FLAG = new RideFunctions(17);
    public static final RideFunctions BIND_SNAPSHOT = new RideFunctions(18);
    public static final RideFunctions GATE_KEY = new RideFunctions(19);
    public static final RideFunctions ENABLED_FLAG = new RideFunctions(20);
    public static final RideFunctions INDEX_FLAG = new RideFunctions(21);
    public static final RideFunctions NEGATED_BOOLEAN = new RideFunctions(22);
    public static final RideFunctions NEGATED_FLAG = new RideFunctions(23);
    public static final RideFunctions EXIT_VALUE = new RideFunctions(24);
    public static final RideFunctions ERROR_CHECK = new RideFunctions(25);
    /** The phone-code list's row binder (bind's default branch binds a country-code row). */
    public static final RideFunctions ITEM_BINDER = new RideFunctions(26);

    /**
     * Selects the branch in apply, bind and both test methods; because it is final, an instance's
     * behaviour never changes.
     */
    public final int kind;

    @Override
    public Object create(Object o1, Object o2, Object o3) {
        // Arguments must be a Context, a payments manager and a listener, in that order; the kind
        // is not consulted.
        Context context = (Context) o1;
        PaymentMethods.Manager manager = (PaymentMethods.Manager) o2;
        PaymentMethods.Listener listener = (PaymentMethods.Listener) o3;
        return new PaymentMethodsView(context, manager, listener);
    }

    @Override
    public Object apply(Object o1, Object o2) {
        switch (kind) {
            // Kind 1 pairs a collection with its filter without applying the filter.
            case 1: {
                Collection collection = (Collection) o1;
                ItemFilter filter = (ItemFilter) o2;
                return new Pair<>(collection, filter);
            }
            case 6: {
                // A null left operand throws NullPointerException on unboxing. A false left in &&
                // never unboxes the right, and for kind 9 false OR true gives true.
                Boolean left = (Boolean) o1;
                Boolean right = (Boolean) o2;
                return left && right;
            }
            case 9: {
                Boolean left = (Boolean) o1;
                Boolean right = (Boolean) o2;
                return left || right;
            }
            case 11: {
                // Kind 11 writes the interval into the given offer and returns that same instance,
                // so the caller's offer is changed.
                BaseOffer offer = (BaseOffer) o1;
                offer.interval = (Double) o2;
                return offer;
            }
            case 13: {
                Collection keep = (Collection) o1;
                Collection remove = (Collection) o2;
                Matchers matcher = Matchers.DEFAULT;
                Identity key = Identity.INSTANCE;
                ArrayList listItems;
                // A null keep collection yields null, and a null or empty remove collection yields
                // a plain copy of keep.
                if (keep == null) {
                    listItems = null;
                } else {
                    listItems = new ArrayList<>(keep);
                    if (!CollectionUtils.isEmpty(remove)) {
                        // Remove items are mapped through Identity. Each kept item that
                        // ContainsPredicate with Matchers.DEFAULT finds in that list is then
                        // dropped, and removeIf changes only the copy.
                        List toRemove = ListUtils.map(remove, key);
                        listItems.removeIf(new ContainsPredicate(toRemove, matcher));
                    }
                }
                return listItems;
            }
            case 14: {
                List first = (List) o1;
                List second = (List) o2;
                return new JoinedList(first, second);
            }
            // Kind 14 and every unlisted kind, LIST_CONCAT included, join the two lists with
            // JoinedList.
            default: {
                List first = (List) o1;
                List second = (List) o2;
                return new JoinedList(first, second);
            }
        }
    }

    @Override
    public void bind(Object o1, BindableView target) {
        switch (kind) {
            // Kind 18 sets both action values before applying the item's state to the stops view.
            case 18: {
                StopsPresenter.StopItem item = (StopsPresenter.StopItem) o1;
                StopsView.StopsAction stopsView = (StopsView.StopsAction) target;
                stopsView.primaryAction().setValue(item.primary);
                stopsView.secondaryAction().setValue(item.secondary);
                stopsView.applyState(item.state);
                return;
            }
            default: {
                // Every other kind binds a country-code row: label to the list state, title and
                // selected status to the header, and code to the selection state.
                CountryCodePresenter.CountryCodeItem item = (CountryCodePresenter.CountryCodeItem) o1;
                CountryCodeView.CountryCodeScreenState code = (CountryCodeView.CountryCodeScreenState) target;
                code.getListState().setValue(item.country.getLabel());
                code.getHeaderState().setValue(item.country.getTitle());
                code.getHeaderState().setStatus(item.selected ? TextField.Status.SUCCESS : TextField.Status.NORMAL);
                code.getSelectionState().setValue(StringUtils.orEmpty(item.country.getCode()));
                return;
            }
        }
    }

    @Override
    public boolean test(Object o1, Object o2) {
        switch (kind) {
            case 16:
                // Kind 16 is a strict threshold on Filter.distance: 34.9 passes and 35.0 does not.
                return Filter.distance((GeoPoint) o1, (GeoPoint) o2) < 35.0F;
            default: {
                // Every other kind compares two TripTracker states by their key using ==.
                TripTracker.State first = (TripTracker.State) o1;
                TripTracker.State second = (TripTracker.State) o2;
                return first.key == second.key;
            }
        }
    }

    @Override
    public boolean test(Object o1) {
        DestinationEvent.Type valueChanged = DestinationEvent.Type.DESTINATION_VALUE_CHANGED;
        DestinationEvent.Type focusChanged = DestinationEvent.Type.DESTINATION_FOCUS_CHANGED;
        switch (kind) {
            // Several kinds share a check: 3 and 7 both match focus changes, 4 and 8 match value
            // changes, and 22 and 23 negate a Boolean.
            case 0:
                return ((Event) o1).type == HintEvent.Type.SELECT_HINT;
            case 2:
                // Kind 2 expects a Pair whose first element is an Integer, so Pair(0, x) gives
                // true and Pair(3, x) gives false.
                return ((Integer) ((Pair) o1).first).intValue() == 0;
            case 3:
                return ((Event) o1).type == focusChanged;
            case 4:
                return ((Event) o1).type == valueChanged;
            case 5:
                // The event value is cast and unboxed, so it must be a non-null Boolean.
                return (Boolean) ((Event) o1).value;
            case 7:
                return ((Event) o1).type == focusChanged;
            case 8:
                return ((Event) o1).type == valueChanged;
            case 12: {
                RegionSelection selection = (RegionSelection) o1;
                // True when the selected region differs from the region of the selected city, as
                // judged by StringUtils.areEqual.
                return !StringUtils.areEqual(selection.region, selection.city.region);
            }
            case 17:
                return ((DeliveryOptions.Option) o1).enabled;
            case 20:
                return ((SettingsList.Entry) o1).enabled;
            case 22:
                return !(Boolean) o1;
            case 23:
                return !(Boolean) o1;
            default: {
                // ERROR_CHECK and every unlisted kind treat the argument as a Throwable and match
                // only the two KnownErrors constants by identity.
                Throwable error = (Throwable) o1;
                return error == KnownErrors.PRIMARY || error == KnownErrors.SECONDARY;
            }
        }
    }

    /**
     * Any int is accepted, and kinds that no switch names take the default branches.
     */
    public RideFunctions(int kind) {
        this.kind = kind;
    }
}
