package checkout;

import app.sync.RouteModel;

import app.trips.data.PaymentStore;

import waypoints.WaypointList;

import store.ValueStore;

import routing.RoutingManager;

import app.di.AppComponent;

import app.state.AppState;

public class CheckoutController extends RouteModel {

    public final AppState appState;
    public ValueStore ordersStore;
    public PaymentStore pricing;


    public CheckoutController(RoutingManager routingManager,
                              WaypointList route,
                              AppState appState) {
        super(routingManager, route, appState, false);
        this.appState = appState;

        // appState.component must be an AppComponent, or this cast throws. All three stores come from
        // it.
        AppComponent component = (AppComponent) appState.component;
        pricing = component.paymentStoreProvider.get();
        checkoutTimer = new ValueStore(component.timerSourceProvider.get());
        ordersStore = component.ordersStore();
    }

    /**
     * Declared here but assigned in the constructor.
     */
    public ValueStore checkoutTimer;

    /** The card-gateway checkout's card and holder details (DispatchingFunction kind 26 sends them). */
    public gateway.PaymentGateway paymentGateway;
    public merchant.MerchantConfig merchantConfig;
    public String cardNumber;
    /** Month first, year second. */
    public util.Pair expiry;
    public String securityCode;
    public String holderName;
    public String holderEmail;
    public String holderPhone;
    public String street;
    public country.Country country;
    public String city;
    public String zipCode;
}
