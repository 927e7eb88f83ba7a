/*
 * Drives the trip screen. The constructor wires TripView's list slots, delete button and a state
 * binding. handleAction maps each incoming Command onto view visibility, values and listeners, and
 * createEventStream merges the view's clicks and dialog results into one stream of TripAction. The
 * dispatch command does most of the work, building the route list, the stop rows with their times,
 * the courier block and a fresh route consumer. The two flags and routeConsumer persist between
 * commands, so later commands see what earlier ones set.
 */
package app.trip2;

import bb.ButtonModel;

import app.ui.presenter.DropoffCallback;

import bi.Environment;

import cb.ButtonItem;

import ce.CourierProfile;
import ce.Message;
import ce.Place;
import ce.Query;

import app.checkout.PaymentUtils;

import app.dialogs.ActionSheet;
import app.dialogs.Dialog;
import app.dialogs.DialogSupplier;

import dc.MapUpdate;

import dj.Cancellation;
import dj.Command;

import eb.Icon;

import ej.TripAction;

import fc.Binding;
import fc.BindingSet;
import fc.Lists;
import fc.ViewModelState;

import fe.Address;
import fe.Iterables;
import util.Strings;
import util.Tuple;

import fk.CancelButtonLabel;

import gc.DialogHost;
import gc.Relay;

import gi.RouteConsumer;

import gj.BasePresenter;
import gj.PresenterCallback;

import hd.Stream;
import hd.Subscription;

import ic.PresenterAction;
import ic.ViewHost;

import io.reactivex.Observable;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.Set;

import kj.NavigatorAction;

import nc.Company;
import nc.Repository;

import payment.TrackingMapper;

import qk.Shape;

import sc.EventStreams;

import sl.Geocoder;

import vg.Courier;

import wj.CancellationDialogs;

import yh.Attachment;
import yh.CourierContact;
import yh.OrderInfo;
import yh.Route;
import yh.Vehicle;

import zi.Navigator;

/**
 * Turns each Command into trip screen state. The cancel / report button's visibility comes from two
 * flags, cancelAllowed and reportAllowed, which arrive in separate commands.
 */
public class TripPresenter extends BasePresenter {
    public final Repository repository;
    public final TripAdapter adapter;
    public final RouteState routeState;
    /**
     * Starts false, so the cancel / report button stays hidden until a command sets one of the
     * flags true; each flag keeps its value until its own command changes it.
     */
    public boolean cancelAllowed;
    public boolean reportAllowed;
    /**
     * Null until the first dispatch command; each dispatch replaces it, so it holds the most
     * recent dispatch.
     */
    public Consumer<MapUpdate> routeConsumer;

    /** As the order details screen builds it (OrderDetailsPresenter): no companies known yet. */
    public TripPresenter(ViewHost host, app.clipboard.Clipboard clipboard) {
        this(host, new Repository());
    }

    public TripPresenter(ViewHost host, Repository repository) {
        super(host);
        this.repository = repository;
        // The four adapter callbacks are the same class with indexes 0 to 3; indexes 4 to 8 are
        // used later for the delete button, the cancel / report button and the action sheet.
        adapter = new TripAdapter(
                new TripCallback(this, 0),
                new TripCallback(this, 1),
                new TripCallback(this, 2),
                new TripCallback(this, 3)
        );
        routeState = new RouteState((Environment) environment, geocoder);
        // The listener is installed before an existing subscription is notified, so a subscriber
        // already listening hears of the change right away; with no subscription yet, nothing is
        // sent.
        Lists.ListProperty sections = ((TripView) view).routeSlot;
        sections.listener = new TripHandler(this, 0);
        Subscription sectionsSubscription = sections.subscription;
        if (sectionsSubscription != null) {
            ((Stream) sectionsSubscription).notifyChanged();
        }
        // Same wiring for the stops slot, whose rows are the RouteState.Stop list built in
        // handleAction; after this, the paid status starts hidden until command 7 shows it.
        Lists.ListProperty stops = ((TripView) view).stopsSlot;
        stops.listener = new TripHandler(this, 1);
        Subscription stopsSubscription = stops.subscription;
        if (stopsSubscription != null) {
            ((Stream) stopsSubscription).notifyChanged();
        }
        ((TripView) view).paidStatus.setVisible(false);
        ((TripView) view).deleteButton.state.setListener(new TripCallback(this, 4));
        // The binding joins the set's listeners for later values, and if the set already holds a
        // value it is delivered at once, so state set before construction is not missed.
        Binding binding = new Binding<>(new TripConsumer(this, 0));
        BindingSet bindingSet = bindings;
        ((Set) bindingSet.listeners).add(binding);
        Object value = bindingSet.value;
        if (value != null) {
            binding.accept(value);
        }
    }

    /**
     * The button shows while the order may be cancelled or a problem reported. Only commands 3 and 4 reach this method
     * from handleAction.
     */
    public final void refreshCancelButton() {
        ((TripView) view).cancelOrReportButton.state.setListener(new TripCallback(this, 5));
        ((TripView) view).cancelOrReportButton.setVisible(cancelAllowed || reportAllowed);
    }

    /**
     * Command 0 posts or clears progress, 1 picks the back icon, 2 shows the delete button, 3 and
     * 4 store the flags, 5 lays out a dispatch, 6 and 7 set cost and paid status, 8 and 9 open
     * dialogs, and any other ordinal is ignored.
     */
    @Override
    public void handleAction(PresenterAction action) {
        Command command = (Command) action;
        // Dispatch goes by enum ordinal, so reordering the command types changes which branch
        // runs. Cases 3 and 4 break to reach refreshCancelButton; every other case returns early.
        switch (command.type.ordinal()) {
            case 0: {
                // True posts a navigator action to the progress relay; false clears it.
                boolean inProgress = (Boolean) command.payload;
                if (inProgress) {
                    Relay<TripContract> relay = ((TripView) view).progress;
                    Navigator navigator = navigator();
                    relay.post(new NavigatorAction(navigator, 18), true);
                    return;
                }
                ((TripView) view).progress.clear();
                return;
            }
            case 1: {
                boolean isCloseMode = (Boolean) command.payload;
                // A true payload shows a cross, false a back arrow.
                Icon icon = icons.get(isCloseMode ? "CROSS" : "ARROW_LEFT");
                ((TripView) view).backAction.state.setValue(icon);
                return;
            }
            case 2: {
                boolean deleteAllowed = (Boolean) command.payload;
                ((TripView) view).deleteButton.setVisible(deleteAllowed);
                return;
            }
            case 3:
                cancelAllowed = (Boolean) command.payload;
                break;
            case 4:
                reportAllowed = (Boolean) command.payload;
                break;
            case 5: {
                // dispatch.route must be non-null, since its driver and stop count are read
                // without a null check.
                Command.Dispatch dispatch = (Command.Dispatch) command.payload;
                ((TripView) view).header.state.setListener(new DispatchCallback(this, dispatch, 1));
                OrderInfo info = dispatch.info;
                ((TripView) view).subtitle.state.setListener(new PresenterCallback(this, info));
                // Started and not completed means in progress: the two action buttons show only
                // then, while the info panel, rating and route list show only otherwise.
                boolean actionsVisible = dispatch.started && !dispatch.completed;
                ((TripView) view).primaryButton.setVisible(actionsVisible);
                ((TripView) view).secondaryButton.setVisible(actionsVisible);
                if (actionsVisible) {
                    ((TripView) view).primaryButton.state.setListener(new DispatchCallback(this, dispatch, 0));
                    Vehicle vehicle = dispatch.vehicle;
                    Route route = dispatch.route;
                    // The secondary button first follows actionsVisible, then is narrowed to
                    // whether a vehicle or a driver exists; with no vehicle and a null
                    // route.driver it stays hidden even mid-trip.
                    boolean available = vehicle != null || route.driver != null;
                    ((TripView) view).secondaryButton.setVisible(available);
                    ((TripView) view).secondaryButton.state.setListener(
                            new RouteCallback(this, available, route, vehicle, 0));
                }
                boolean isTripInProgress = dispatch.started && !dispatch.completed;
                ((TripView) view).infoPanel.setVisible(!isTripInProgress);
                if (!isTripInProgress) {
                    Vehicle vehicle = dispatch.vehicle;
                    Route route = dispatch.route;
                    boolean availableRating = vehicle != null || route.driver != null;
                    ((TripView) view).rating.setVisible(availableRating);
                    ((TripView) view).rating.state.setListener(
                            new RouteCallback(this, availableRating, route, vehicle, 1));
                    // Items are tagged 1 to 5 in a fixed order: origin, destination, waypoint, the
                    // extra place paired with its value, then one item per attachment; absent
                    // places are skipped, and a null attachments list adds none.
                    ArrayList items = new ArrayList<>();
                    Place origin = dispatch.origin;
                    if (origin != null) {
                        items.add(new TripAdapter.Item(1, origin));
                    }
                    Place destination = dispatch.destination;
                    if (destination != null) {
                        items.add(new TripAdapter.Item(2, destination));
                    }
                    Place waypoint = dispatch.waypoint;
                    if (waypoint != null) {
                        items.add(new TripAdapter.Item(3, waypoint));
                    }
                    Place extraPlace = dispatch.extraPlace;
                    if (extraPlace != null) {
                        Double extraValue = dispatch.extraValue;
                        Tuple tuple = new Tuple<>(extraPlace, extraValue);
                        items.add(new TripAdapter.Item(4, tuple));
                    }
                    for (Attachment attachment : Iterables.orEmpty(dispatch.attachments)) {
                        items.add(new TripAdapter.Item(5, attachment));
                    }
                    ((TripView) view).routeSlot.setVisible(true);
                    ((TripView) view).routeSlot.setItems(items);
                }
                // Each time row shows only when its time is non-null, but its listener is set
                // either way.
                Long pickupTime = dispatch.pickupTime;
                Long dropoffTime = dispatch.dropoffTime;
                ((TripView) view).pickupTime.setVisible(pickupTime != null);
                ((TripView) view).pickupTime.state.setListener(new PresenterCallback(this, pickupTime));
                ((TripView) view).dropoffTime.setVisible(dropoffTime != null);
                ((TripView) view).dropoffTime.state.setListener(new DropoffCallback(this, dropoffTime, dispatch));

                // Types come from position: with 3 stops the rows are PICKUP, MIDDLE_DROPOFF,
                // FINAL_DROPOFF; with 2, PICKUP and FINAL_DROPOFF; with 1, only PICKUP, since
                // position 0 is checked first.
                TripContract.StopType lastType = TripContract.StopType.FINAL_DROPOFF;
                int stopCount = dispatch.route.stopCount();
                ArrayList stops = new ArrayList<>(stopCount);
                int finalPosition = stopCount - 1;
                for (int position = 0; position < stopCount; position++) {
                    TripContract.StopType type = (position == 0) ? TripContract.StopType.PICKUP
                            : (position == finalPosition) ? lastType
                            : TripContract.StopType.MIDDLE_DROPOFF;
                    // Times are filled only before the trip starts or after it completes: pickup
                    // gets pickupStopTime, the final stop gets dropoffStopTime or -1, and middle
                    // stops get -1; while in progress every stop gets -1.
                    long time = 0L;
                    if (!dispatch.started || dispatch.completed) {
                        switch (type) {
                            case PICKUP:
                                time = dispatch.pickupStopTime;
                                break;
                            case MIDDLE_DROPOFF:
                                time = -1L;
                                break;
                            case FINAL_DROPOFF:
                                time = (dispatch.dropoffStopTime != null) ? dispatch.dropoffStopTime : -1L;
                                break;
                        }
                    } else {
                        time = -1L;
                    }
                    Route route = dispatch.route;
                    // The final row is resolved from PaymentUtils.finalStop with the destination
                    // id rather than from its position in the route; the other rows use
                    // route.stop(position).
                    Address address =
                            (type == lastType) ? Geocoder.resolve(routeState.route,
                                    PaymentUtils.finalStop(route, dispatch.destinationId), false, true)
                                    : Geocoder.resolve(routeState.route,
                                    route.stop(position), false, true);
                    stops.add(new RouteState.Stop(address, type, time));
                }

                Message message =
                        PaymentUtils.finalStop(dispatch.route, dispatch.destinationId);

                // A single-stop route still shows its final drop-off when it carries a time
                if (message != null && message.query != null
                        && dispatch.route.stopCount() < 2) {
                    // This appended row is the only way a route with fewer than two stops gets a
                    // FINAL_DROPOFF row, and its time comes from the query regardless of started
                    // or completed.
                    Query query = message.query;
                    Address address = Geocoder.resolve(routeState.route,
                            PaymentUtils.finalStop(dispatch.route, dispatch.destinationId), false, true);
                    long time = (query != null) ? query.time.longValue() : 0L;
                    stops.add(new RouteState.Stop(address, lastType, time));
                }
                ((TripView) view).stopsSlot.setItems(stops);

                // The courier block shows only when there is a courier; the name, contact and
                // company rows each hide when emptyToNull returns null for their value.
                boolean hasCourier = dispatch.courier != null;
                ((TripView) view).courierVisible.setVisible(hasCourier);
                if (hasCourier) {
                    Courier courier = dispatch.courier;
                    CourierProfile profile = courier.profile();
                    String name = Strings.emptyToNull(profile == null ? null : profile.name);
                    ((TripView) view).courierName.setVisible(name != null);
                    ((TripView) view).courierName.state.setValue(name);
                    CourierContact contact = courier.contact();
                    String firstName = Strings.emptyToNull(contact == null ? null : contact.firstName);
                    CourierContact lastNameContact = courier.contact();
                    String lastName = Strings.emptyToNull(lastNameContact == null ? null : lastNameContact.lastName);
                    ((TripView) view).courierContact.setVisible(firstName != null || lastName != null);
                    // Joins whichever parts exist: first name "Ann" and last name "Lee" give "Ann
                    // Lee", and only "Lee" gives "Lee".
                    String fullName = (firstName != null ? firstName + " " : "")
                            + (lastName != null ? lastName : "");
                    ((TripView) view).courierContact.state.setValue(fullName);
                    CourierContact companyContact = courier.contact();
                    String company = Strings.emptyToNull(companyContact == null ? null : companyContact.company);
                    ((TripView) view).company.setVisible(company != null);
                    ((TripView) view).company.state.setValue(company);
                    ((TripView) view).status.state.setValue(dispatch.status);
                    // The dispatch's address is used as the company lookup key; a matching
                    // company's non-null address replaces it, and the row hides when the final
                    // address is empty.
                    String address = dispatch.address;
                    Company store = repository.findCompany(address);
                    if (store != null) {
                        String storeAddress = store.getAddress();
                        if (storeAddress != null) {
                            address = storeAddress;
                        }
                    }
                    ((TripView) view).address.state.setValue(address);
                    ((TripView) view).address.setVisible(Strings.isNotEmpty(address));
                }
                // Replaced on every dispatch, then TripConsumer 1 runs only if routeOptional holds
                // a value.
                routeConsumer = new RouteConsumer(dispatch);
                routeOptional().ifPresent(new TripConsumer(this, 1));
                return;
            }
            case 6: {
                // A null payload hides the cost.
                Place cost = (Place) command.payload;
                ((TripView) view).cost.setVisible(cost != null);
                ((TripView) view).cost.state.setListener(new PresenterCallback(this, cost));
                return;
            }
            // Shows the paid status, hidden since construction, and binds its listener to the
            // command itself.
            case 7:
                ((TripView) view).paidStatus.state.setListener(new PresenterCallback(this, command));
                ((TripView) view).paidStatus.setVisible(true);
                return;
            case 8: {
                // Builds an action sheet with one confirm button and a separate cancel button,
                // both PRIMARY; TripCallback 6 handles dismissal, 7 confirm and 8 cancel.
                ButtonModel.Emphasis emphasis = ButtonModel.Emphasis.PRIMARY;
                ArrayList buttons = new ArrayList<>();
                TripCallback dismissCallback = new TripCallback(this, 6);
                Shape shape = Shape.INSTANCE;
                ButtonModel.Handler confirmHandler = new ButtonModel.Handler(new TripCallback(this, 7), emphasis);
                buttons.add(new ButtonItem(shape, confirmHandler));
                CancelButtonLabel glyph = CancelButtonLabel.INSTANCE;
                ButtonModel.Handler cancelHandler = new ButtonModel.Handler(new TripCallback(this, 8), emphasis);
                ButtonItem cancelButton = new ButtonItem(glyph, cancelHandler);

                ActionSheet sheet = new ActionSheet(
                        dismissCallback,
                        buttons,
                        cancelButton,
                        DialogSupplier.DEFAULT,
                        null
                );

                // The host is marked visible before the dialog value is set; case 9 follows the
                // same order.
                DialogHost dialogs = ((TripView) view).dialogs;
                dialogs.visible = true;
                dialogs.dialog.setValue(sheet);
                return;
            }
            case 9: {
                // The cancellation dialog carries a HANDLE_ORDER_CANCELLATION action, and its
                // result comes back through the dialogs host that createEventStream merges.
                Cancellation.Details cancellation = (Cancellation.Details) command.payload;
                Environment host = (Environment) environment;
                Dialog dialog = CancellationDialogs.create(host, cancellation,
                        new TripAction(TripAction.Kind.HANDLE_ORDER_CANCELLATION), null);
                DialogHost dialogs = ((TripView) view).dialogs;
                dialogs.visible = true;
                dialogs.dialog.setValue(dialog);
                return;
            }
            default:
                return;
        }
        refreshCancelButton();
    }

    /**
     * Back clicks become EXIT, address clicks CALL_TO_COMPANY and delete clicks DELETE_ORDER;
     * cancel / report events pass the TripHandler 2 filter and TrackingMapper before joining, and
     * dialog results are added last. Each call builds a new merger and so a new stream.
     */
    @Override
    public Observable<TripAction> createEventStream() {
        EventStreams.Merger merger = new EventStreams.Merger<>(TripActionFactory.INSTANCE);
        merger.addMapped(((TripView) view).backAction.clicks(), TripAction.Kind.EXIT);
        Observable trackingEvents = ((TripView) view).cancelOrReportButton.events
                .filter(new TripHandler(this, 2))
                .map(new TrackingMapper(this));
        merger.sources.add(trackingEvents);
        merger.addMapped(((TripView) view).address.clicks(), TripAction.Kind.CALL_TO_COMPANY);
        merger.addMapped(((TripView) view).deleteButton.clicks(), TripAction.Kind.DELETE_ORDER);
        merger.addDialogs(((TripView) view).dialogs);
        return merger.build();
    }

    @Override
    public ViewModelState createComponent() {
        return new TripView(this);
    }

    /** The units the trip's distances are shown in, by the order's region. */
    public units.DistanceUnits getDistanceUnits(String region) {
        return units.DistanceUnits.forRegion(region);
    }
}
