/*
 * Receives a screen id and pushes it onto the tracker presenter's navigator with a right-to-left
 * transition.
 */
package app.entities;

import actor.Navigator;

import app.orders.OrderStatusTracker;

import java.util.function.Consumer;

/**
 * Opens the screen that the order tracker loaded (its id with the navigator) over the tracked
 * screen.
 */
public class TrackerListener implements Consumer<Integer> {
	public final OrderStatusTracker tracker;

	public TrackerListener(OrderStatusTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void accept(Integer id) {
		tracker.presenter.context.navigator.pushChild(id, Navigator.Transition.RIGHT_TO_LEFT);
	}
}
