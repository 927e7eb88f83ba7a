/*
 * On each route change, takes the waypoint at the presenter's index and passes it, together with
 * the presenter's action type, as a StateEvent to the presenter's consumer.
 */
package core;

import events.StateEvent;

import io.reactivex.functions.Consumer;

import presenter.route.BasePresenter;

import waypoints.WaypointList;

/**
 * Publishes the presenter's slot again after a route change.
 */
public final class ChangeConsumer implements Consumer<WaypointList> {
	public final BasePresenter presenter;

	public ChangeConsumer(BasePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(WaypointList list) {
		// The presenter's index must lie within the new list.
		presenter.consumer.accept(new StateEvent(presenter.getActionType(), list.get(presenter.getIndex())));
	}
}
