/*
 * Fills the owner's registry, which maps a presenter, view model or view class to a factory that
 * builds its Android view from a Context. Screens whose contract BoundView can serve get a generic
 * BoundView over that contract; the others get dedicated views. Each factory makes a new view on
 * every call.
 */
package binding;

import ui.ViewModelOwner;

/** Registers a BoundView for each view presenter that renders a binding model. */
public final class BoundViews {
	/**
	 * There are no instances; only the static register is used.
	 */
	private BoundViews() {
	}

	public static void register(ViewModelOwner owner) {
		owner.register(app.payment2.PaymentPresenter.class, ctx -> new BoundView(ctx, app.payment2.PaymentView.class));
		owner.register(app.threeds.ThreeDsTask.class, ctx -> new app.threeds.ThreeDsWebView(ctx));
		owner.register(cards.CardListView.class, ctx -> new cards.CardListAndroidView(ctx));
		owner.register(app.countrycode.CountryCodePresenter.class, ctx -> new BoundView(ctx, app.countrycode.CountryCodeView.class));
		owner.register(app.settings.SettingsPresenter.class, ctx -> new BoundView(ctx, app.settings.SettingsView.class));
		owner.register(app.dispatch2.OnboardingPresenter.class, ctx -> new BoundView(ctx, app.dispatch2.OnboardingView.class));
		owner.register(app.trip.TripPresenter.class, ctx -> new BoundView(ctx, app.trip.TripView.class));
		// The same WaypointAndroidView class serves two keys, told apart only by the constructor
		// flag.
		owner.register(waypointview.WaypointView.class, ctx -> new waypointview.WaypointAndroidView(ctx, false));
		owner.register(app.mapselectui.MapSelectViewModel.class, ctx -> new waypointview.WaypointAndroidView(ctx, true));
		owner.register(address.AddressView.class, ctx -> new address.AddressAndroidView(ctx));
		owner.register(app.topup.TopUpPresenter.class, ctx -> new BoundView(ctx, app.topup.TopUpView.class));
		owner.register(app.list.ListView.class, ctx -> new app.list.ListAndroidView(ctx));
		owner.register(app.review.ReviewPresenter.class, ctx -> new app.review.ReviewAndroidView(ctx));
		owner.register(app.ixvofen.TripSelectionPresenter.class, ctx -> new BoundView(ctx, app.ixvofen.TripSelectionView.class));
		owner.register(app.storedetail.StoreDetailPresenter.class, ctx -> new BoundView(ctx, app.storedetail.StoreDetailView.class));
		owner.register(app.places.PlacesView.class, ctx -> new app.places.PlacesAndroidView(ctx));
		owner.register(app.trip2.TripPresenter.class, ctx -> new app.trip2.TripAndroidView(ctx));
		owner.register(app.stops.StopsPresenter.class, ctx -> new BoundView(ctx, app.stops.StopsView.class));
		owner.register(orderui.OrderFlowViewModel.class, ctx -> new orderui.OrderFlowAndroidView(ctx));
		owner.register(payment.PaymentPresenter.class, ctx -> new payment.PaymentMethodsAndroidView(ctx));
		owner.register(app.screens.UserInfoFormView.class, ctx -> new app.screens.UserInfoAndroidView(ctx));
		owner.register(app.screens.LegalFormView.class, ctx -> new app.screens.LegalAndroidView(ctx));
		// Route screens are registered by RouteViews into the same owner, after all the entries
		// above.
		presenter.route.RouteViews.register(owner);
	}
}
