/*
 * Declares every field of the order details screen, each bound to one widget from TripContract.
 * The constructor hides the rows that start empty. The map field pushes its built widget into the
 * presenter's bindings, and the cancel-or-report field exposes its clicks as an event stream.
 */
package app.trip2;

import dc.MapUpdate;

import fc.Lists;
import fc.ViewModelState;

import field.Field;

import gc.DialogHost;
import gc.Relay;

import io.reactivex.Observable;

/**
 * The order details' model of fields, in the order the view shows them; each field's widget is
 * picked from TripContract. The map field hands the map to the presenter's bindings once shown.
 */
public class TripView extends ViewModelState {
	public final TripPresenter presenter;
	public final Field backAction = new Field(this, v -> ((TripContract) v).backAction());
	public final Field header = new Field(this, v -> ((TripContract) v).headerState());
	public final Field subtitle = new Field(this, v -> ((TripContract) v).subtitleState());
	/** The progress indicator (shown while the order is being deleted). */
	public final Relay<TripContract> progress = new Relay<>(this, TripContract::refreshState);
	/**
	 * MapField is an inner class, so it reaches the presenter through the enclosing TripView when
	 * bound.
	 */
	public final Field map = new MapField();
	/** The cost. */
	public final Field cost = new Field(this, v -> ((TripContract) v).priceState());
	/** The payment status. */
	public final Field paidStatus = new Field(this, v -> ((TripContract) v).loadingState());
	/** The order's code (a tap copies it). */
	public final Field address = new Field(this, v -> ((TripContract) v).keyState());
	public final Field pickupTime = new Field(this, v -> ((TripContract) v).pickupTimeState());
	public final Field dropoffTime = new Field(this, v -> ((TripContract) v).dropoffTimeState());
	public final Lists.ListProperty stopsSlot = new Lists.ListProperty(this, v -> ((TripContract) v).stopsStream());
	/** The info panel (a group, no widget of its own) and its route rows and rating. */
	public final Field infoPanel = new Field(this, null);
	public final Lists.ListProperty routeSlot = new Lists.ListProperty(this, v -> ((TripContract) v).sectionsStream());
	public final Field rating = new Field(this, v -> ((TripContract) v).ratingState());
	public final Field primaryButton = new Field(this, v -> ((TripContract) v).primaryButton());
	public final Field secondaryButton = new Field(this, v -> ((TripContract) v).secondaryButton());
	/** The courier block (a group) and its rows. */
	public final Field courierVisible = new Field(this, null);
	public final Field courierName = new Field(this, v -> ((TripContract) v).titleState());
	public final Field courierContact = new Field(this, v -> ((TripContract) v).courierContactState());
	public final Field company = new Field(this, v -> ((TripContract) v).companyState());
	public final Field status = new Field(this, v -> ((TripContract) v).statusState());
	/** Delete the order. */
	public final Field deleteButton = new Field(this, v -> ((TripContract) v).dismissAction());
	/** Cancel the order, or report a problem. */
	public final EventField cancelOrReportButton = new EventField();
	public final DialogHost dialogs = new DialogHost();

	public TripView(TripPresenter presenter) {
		// The presenter goes to the base state and is also kept here for MapField's use.
		super(presenter);
		this.presenter = presenter;
		// This runs after all field initializers, so every field it hides already exists.
		hideEmptyRows();
	}

	/** Rows with nothing to show yet stay hidden until a command shows them. */
	private void hideEmptyRows() {
		// Cost and address start hidden too, though they have widgets; the map, header, subtitle,
		// progress and list slots keep their default visibility.
		for (Field field : new Field[] {pickupTime, dropoffTime, rating, primaryButton, secondaryButton, courierName,
				courierContact, company, status, deleteButton, cancelOrReportButton, cost, address}) {
			field.setVisible(false);
		}
	}

	/** A field whose clicks are read as events. */
	public class EventField extends Field {
		/**
		 * This initializer runs after the Field constructor, so the click stream exists as soon as
		 * the view model is built.
		 */
		public final Observable<Object> events = clicks();

		EventField() {
			super(TripView.this, v -> ((TripContract) v).cancelOrderAction());
		}
	}

	/** The map: once the view has built it, the presenter's bindings get it. */
	public class MapField extends Field {
		MapField() {
			super(TripView.this, v -> ((TripContract) v).mapStyle());
		}

		@Override
		public void bind(Object view) {
			// super.bind runs first; the check below reads widget after it.
			super.bind(view);
			// The widget is handed over only when it is a MapUpdate that differs from the
			// bindings' current value, so binding the same map again does not set it a second
			// time.
			if (widget instanceof MapUpdate && presenter.bindings.value != widget) {
				presenter.bindings.set(widget);
			}
		}
	}
}
