/*
 * Holds a list screen's preselected ids and the app state. On start it builds a status map that
 * marks every preselected id as PROCESSING.
 */
package app.list;

import app.model.PaymentStatus;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.DeviceId;

/**
 * Keeps the preselected entries of a list screen (ids) and, once started, the payment status of
 * each (PROCESSING while the list is open); stopped when the screen goes.
 */
public class ListController<M> {
	public final List<DeviceId> initial;
	public final M model;
	public boolean stopped;
	public Disposable subscription;
	public Map<DeviceId, PaymentStatus> statuses;

	public ListController(List<DeviceId> initial, M model) {
		this.initial = initial;
		this.model = model;
	}

	public void start() {
		// With no ids, nothing is built and statuses stays null; once stopped is set, start does
		// nothing.
		if (stopped || initial == null) {
			return;
		}
		// A LinkedHashMap keeps the ids in their given order. A repeated id collapses into one
		// entry, and each start replaces any earlier map.
		statuses = new LinkedHashMap<>();
		for (DeviceId id : initial) {
			statuses.put(id, PaymentStatus.PROCESSING);
		}
	}
}
