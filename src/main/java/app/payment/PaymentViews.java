/*
 * Pairs each screen's view presenter class with a factory that builds its Android view from a
 * Context, registered on one ViewModelOwner. The coupons screen has no view class of its own: it
 * is assembled inline from a SimpleScreenView with one text and two buttons.
 */
package app.payment;

import ui.ViewModelOwner;

/** Registers the Android views of the payment, wallet and coupon screens' view presenters. */
public final class PaymentViews {
	private PaymentViews() {
	}

	public static void register(ViewModelOwner owner) {
		owner.register(AddCardView.class, AddCardAndroidView::new);
		owner.register(CardsViewModel.class, CardsAndroidView::new);
		owner.register(app.amount.AmountPresenter.class, app.amount.AmountView::new);
		owner.register(app.paymentoptionsui.PaymentOptionsViewModel.class, app.paymentoptionsui.PaymentOptionsView::new);
		owner.register(app.walletui.WalletViewModel.class, app.walletui.WalletView::new);
		// The text lists the titles of both collections; for example, coupons titled A and B show
		// "Coupons: A, B".
		owner.register(app.coupons.CouponsViewModel.class, ctx -> new views.SimpleScreenView<java.util.Map<app.actions.CouponsAction.Type, Object>>(ctx)
				.text(shown -> "Coupons: " + titles(shown.get(app.actions.CouponsAction.Type.SHOW_COUPONS)) + "\nReferrals: " + titles(shown.get(app.actions.CouponsAction.Type.SHOW_REFERRALS)))
				.button("Add code", () -> new app.events.CouponsEvent(app.events.CouponsEvent.Type.ADD, null))
				.button("Back", () -> new app.events.CouponsEvent(app.events.CouponsEvent.Type.BACK, null)));
	}

	/** The titles of the listed coupons or referrals, comma-separated. */
	static String titles(Object items) {
		java.util.List<String> titles = new java.util.ArrayList<>();
		for (Object item : items == null ? java.util.Collections.emptyList() : (Iterable<?>) items) {
			// Items that aren't ProfileSnapshot are shown through String.valueOf, and a missing
			// list gives an empty string.
			titles.add(item instanceof snapshot.ProfileSnapshot ? ((snapshot.ProfileSnapshot) item).title : String.valueOf(item));
		}
		return String.join(", ", titles);
	}
}
