package app.stops;

import base.BaseView;

import lists.ActionEvent;

import widgets.ActionSource;

import widgets.ListSource;

import widgets.Output;

import events.PaymentResultEvent;

import items.ListAction;

/**
 * View contract for the stops screen. Every stop row exposes a primary and a secondary action
 * source.
 */
public interface StopsView extends BaseView {

	ListSource<ActionEvent<StopsAction, PaymentResultEvent>> stopsState();
	Output getMenu();
	Output getActions();
	Output getStopsRows();

	interface StopsAction extends ListAction {
		ActionSource primaryAction();
		ActionSource secondaryAction();

		/** A selected row's primary action is shown disabled (it is the stop already chosen). */
		default void applyState(boolean selected) {
			field.Field shown = new field.Field(null, null);
			shown.widget = primaryAction();
			shown.setEnabled(!selected);
		}
	}
}
