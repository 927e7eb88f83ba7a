package app.payment;

import ui.ViewModelOwner;

/** Registers the Android views of the payment, wallet and coupon screens' view presenters. */
public final class PaymentViews {
	private PaymentViews() {
	}

	public static void register(ViewModelOwner owner) {
		owner.register(AddCardView.class, AddCardAndroidView::new);
		owner.register(app.amount.AmountPresenter.class, app.amount.AmountView::new);
		owner.register(app.paymentoptionsui.PaymentOptionsViewModel.class, app.paymentoptionsui.PaymentOptionsView::new);
		owner.register(app.walletui.WalletViewModel.class, app.walletui.WalletView::new);
	}
}
