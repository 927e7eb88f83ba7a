/*
 * Captures, when the factory is made, what a service class's details page needs, and builds the
 * page later. Each get() creates a new ServiceClassDetailsPresenter on the presenter's context
 * with the held service class, tariff list and route model, so every call yields a separate page.
 */
package app.ui.factory;

import app.sync.RouteModel;

import items.ItemRef;

import java.util.List;
import java.util.function.Supplier;

import model.ProfileKey;
import model.ServiceContext;

/**
 * Builds the details page of a service class (its tariffs for the route from the pickup).
 */
public final class ServiceClassDetailsFactory implements Supplier {
	public final DetailPresenter presenter;
	public final ItemRef serviceClass;
	public final List<?> tariffs;
	public final RouteModel routeModel;
	public final ServiceContext context;
	public final ProfileKey pickup;

	public ServiceClassDetailsFactory(DetailPresenter presenter, ItemRef serviceClass, List<?> tariffs, RouteModel routeModel,
			ServiceContext context, ProfileKey pickup) {
		this.presenter = presenter;
		this.serviceClass = serviceClass;
		this.tariffs = tariffs;
		this.routeModel = routeModel;
		this.context = context;
		this.pickup = pickup;
	}

	@Override
	public Object get() {
		return new app.checkout.ServiceClassDetailsPresenter(presenter.context, serviceClass, tariffs, routeModel);
	}
}
