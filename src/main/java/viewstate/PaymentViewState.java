/*
 * Holds the reactive properties a payment view binds to: payment choices and tip, the balance
 * station, door-to-door areas, point and stations, the preview line between two devices, the
 * route's waypoints and id, and the devices with their free spaces. Optional wraps values that may
 * be absent, and lists stand for zero or more. Every reference is fixed at construction, while the
 * properties' values can change over time. The context carries the change signals the view
 * re-reads on.
 */
package viewstate;

import domain.Waypoint;

import java.util.List;
import java.util.Optional;

import items.ItemRef;

import model.Area;
import model.Device;
import model.DeviceId;
import model.PointOfInterest;

import reactive.PaymentOption;
import reactive.Property;

import util.Pair;

/**
 * The state of a payment view: payment options and tip, the balance station, the door-to-door
 * areas, point and stations, the preview line, the route and the devices with their free spaces.
 */
public class PaymentViewState {
	public final Property<PaymentOption> selectedPaymentMethod;
	public final Property<List<PaymentOption>> paymentMethods;
	public final Property<Optional<Integer>> tipPct;
	public final Property<Optional<ItemRef>> balanceStationId;
	public final Property<List<Area>> dtdAreas;
	public final Property<Optional<PointOfInterest>> dtdPoi;
	public final Property<List<DeviceId>> dtdStations;
	public final Property<Pair<DeviceId, DeviceId>> previewLine;
	public final Property<List<Waypoint>> waypoints;
	public final Property<Optional<String>> routeId;
	public final Property<List<Device>> devices;
	public final Property<List<DeviceId>> freeSpaces;
	/**
	 * The DiffContext that tells the view to re-read these properties.
	 */
	public final DiffContext context;

	public PaymentViewState(Property<PaymentOption> selectedPaymentMethod, Property<List<PaymentOption>> paymentMethods,
			Property<Optional<Integer>> tipPct, Property<Optional<ItemRef>> balanceStationId, Property<List<Area>> dtdAreas,
			Property<Optional<PointOfInterest>> dtdPoi, Property<List<DeviceId>> dtdStations,
			Property<Pair<DeviceId, DeviceId>> previewLine, Property<List<Waypoint>> waypoints, Property<Optional<String>> routeId,
			Property<List<Device>> devices, Property<List<DeviceId>> freeSpaces, DiffContext context) {
		this.selectedPaymentMethod = selectedPaymentMethod;
		this.paymentMethods = paymentMethods;
		this.tipPct = tipPct;
		this.balanceStationId = balanceStationId;
		this.dtdAreas = dtdAreas;
		this.dtdPoi = dtdPoi;
		this.dtdStations = dtdStations;
		this.previewLine = previewLine;
		this.waypoints = waypoints;
		this.routeId = routeId;
		this.devices = devices;
		this.freeSpaces = freeSpaces;
		this.context = context;
	}
}
