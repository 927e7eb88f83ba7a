/*
 * Carries one home-screen view report to the presenter side through ViewEvent: a Type naming what
 * happened, plus a payload whose meaning depends on that Type as each constant's note says.
 */
package app.passenger.events;

import app.mvp.ViewEvent;

/**
 * What the home screen's view reports. OrderPresenter.handleEvent switches on the ordinals, so
 * the order of Type is fixed.
 */
public class PassengerEvent extends ViewEvent {
	public enum Type {
		/** The screen is left (the app closes). */
		CLOSE,
		/** The wallet balance button. */
		WALLET_CLICK,
		/** The wallet debt notice (the order that owes). */
		DEBT_CLICK,
		/** "Later": a preorder. */
		PREORDER_CLICK,
		/** The add-card notice (the selected orders). */
		ADD_CARD_CLICK,
		/** "Where to?". */
		WHERE_TO_CLICK,
		/** A predefined drop-off (payload: its index). */
		DROPOFF_CLICK,
		/** The location permission answer (payload: LocationPrompt.Result). */
		LOCATION_PERMISSION_RESULT,
		/** The location policy notice was accepted. */
		LOCATION_POLICY_ACCEPTED,
		/** The delivery order button. */
		DELIVERY_CLICK,
		/** The saved places (the drop-offs the screen offers). */
		PLACES_CLICK
	}

	/**
	 * The payload is passed on untouched, so the sender must match the type noted on the constant,
	 * for example an index for DROPOFF_CLICK.
	 */
	public PassengerEvent(Type type, Object payload) {
		super(type, payload);
	}

	/**
	 * For types whose notes name no payload; the payload is always null here, so handlers must not
	 * read it.
	 */
	public PassengerEvent(Type type) {
		super(type, null);
	}
}
