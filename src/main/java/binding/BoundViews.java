package binding;

import ui.ViewModelOwner;

/** Registers a BoundView for each view presenter that renders a binding model. */
public final class BoundViews {
	private BoundViews() {
	}

	public static void register(ViewModelOwner owner) {
		owner.register(app.topup.TopUpPresenter.class, ctx -> new BoundView(ctx, app.topup.TopUpView.class));
		owner.register(app.list.ListView.class, ctx -> new app.list.ListAndroidView(ctx));
		owner.register(app.review.ReviewPresenter.class, ctx -> new BoundView(ctx, app.review.ReviewView.class));
		owner.register(app.ixvofen.TripSelectionPresenter.class, ctx -> new BoundView(ctx, app.ixvofen.TripSelectionView.class));
		owner.register(app.storedetail.StoreDetailPresenter.class, ctx -> new BoundView(ctx, app.storedetail.StoreDetailView.class));
		owner.register(app.trip2.TripPresenter.class, ctx -> new app.trip2.TripAndroidView(ctx));
	}
}
