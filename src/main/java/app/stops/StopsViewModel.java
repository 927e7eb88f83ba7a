/*
 * Holds the stops screen properties: exit, add-stop and done buttons and the stop list, each bound
 * through its own mapper. The list property carries StopItem rows and StopsAction row widgets, and
 * exposes the click, removal, move and demo streams that StopsPresenter subscribes to.
 */
package app.stops;

import viewmodel.ViewContext;

import app.settings.Property;

import base.BaseViewModel;

import events.PaymentResultEvent;

import controls.StopActionMapper;

import mappers.StopsMapper;

import editing.StopEditMapper;

public class StopsViewModel extends BaseViewModel<StopsView> {

	public Property addStopProperty;
	public Property doneProperty;
	public Property exitProperty;
	public ListProperty<StopsPresenter.StopItem, StopsView.StopsAction, PaymentResultEvent> stopsListProperty;

	public StopsViewModel(ViewContext<StopsView> context) {
		super(context);

		exitProperty = new Property(this, StopsMapper.EXIT);
		addStopProperty = new Property(this, StopEditMapper.ADD);
		doneProperty = new Property(this, StopActionMapper.DONE);
		stopsListProperty = new ListProperty<>(this, StopsMapper.LIST);
	}

}
