package checkout;

import app.sync.RouteModel;

import app.trips.data.PaymentStore;

import route.WaypointList;

import store.ValueStore;

import routing.RoutingManager;

import di.AppComponent;

import wallet.AppSession;

public class CheckoutController extends RouteModel {

    public final AppSession cart;
    public ValueStore ordersStore;
    public PaymentStore pricing;


    public CheckoutController(RoutingManager routingManager,
                              WaypointList route,
                              AppSession cart) {
        super(routingManager, route, cart, false);
        this.cart = cart;

        // cart.component must be an AppComponent, or this cast throws. All three stores come from
        // it.
        AppComponent component = (AppComponent) cart.component;
        pricing = component.paymentStoreProvider.get();
        checkoutTimer = new ValueStore(component.timerSourceProvider.get());
        ordersStore = component.ordersStore();
    }

    /**
     * Declared here but assigned in the constructor.
     */
    public ValueStore checkoutTimer;
}
