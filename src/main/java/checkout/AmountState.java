/*
 * Extends the payment view state with a stream of amounts. The constructor passes the twelve
 * properties and the diff context unchanged, in the same order, to PaymentViewState. It keeps the
 * amount observable as a public field.
 */
package checkout;

import model.Area;
import model.Device;
import model.DeviceId;
import model.PointOfInterest;

import viewstate.DiffContext;
import viewstate.PaymentViewState;

import io.reactivex.Observable;

import java.util.Optional;

import java.util.List;

import items.ItemRef;

import reactive.PaymentOption;
import reactive.Property;

import util.Pair;

import domain.Waypoint;

public class AmountState extends PaymentViewState {
    /**
     * Stored as given and not subscribed here, so consumers subscribe to it themselves.
     */
    public final Observable<Double> amount;

    public AmountState(Property<PaymentOption> selectedPaymentMethod,
                Property<List<PaymentOption>> paymentMethods,
                Property<Optional<Integer>> tipPct,
                Property<Optional<ItemRef>> balanceStationId,
                Property<List<Area>> dtdAreas,
                Property<Optional<PointOfInterest>> dtdPoi,
                Property<List<DeviceId>> dtdStations,
                Property<Pair<DeviceId, DeviceId>> previewLine,
                Property<List<Waypoint>> waypoints,
                Property<Optional<String>> routeId,
                Property<List<Device>> devices,
                Property<List<DeviceId>> freeSpaces,
                DiffContext context,
                Observable<Double> amount
    ) {
        // The order must match the superclass constructor. dtdStations and freeSpaces are both
        // List<DeviceId>, and several parameters are Optional properties, so swapping two of them
        // would still compile.
        super(selectedPaymentMethod,
                paymentMethods,
                tipPct,
                balanceStationId,
                dtdAreas,
                dtdPoi,
                dtdStations,
                previewLine,
                waypoints,
                routeId,
                devices,
                freeSpaces,
                context);
        this.amount = amount;
    }
}
