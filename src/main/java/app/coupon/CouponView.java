/*
 * Presenter of the code-entry screen: its constructor registers a SimpleScreenView whose input and
 * two buttons emit CouponAction values, onCommand records each ViewCommand in fields, and
 * createState turns those fields into one status line.
 */
package app.coupon;

import app.actions.CouponAction;
import app.mvp.ViewHost;
import app.presenters.BasePresenter;

import snapshot.ProfileSnapshot;

import ui.ViewCommand;

import views.SimpleScreenView;

/**
 * The enter-a-code view half: the code input (CODE_CHANGED), apply (SUBMIT), close (EXIT); it shows
 * progress, the error (a join status, or none) and the coupon or referral that was joined.
 */
public class CouponView extends BasePresenter<ViewCommand, CouponAction, String> {
	public boolean progress;
	public Object error;
	public String joined;
	public boolean closeAsCross;

	public CouponView(ViewHost host) {
		super(host.viewModelOwner());
		owner.register(CouponView.class, ctx -> new SimpleScreenView<String>(ctx)
				.input("Promo code", text -> new CouponAction(CouponAction.Type.CODE_CHANGED, text))
				.button("Apply", () -> new CouponAction(CouponAction.Type.SUBMIT, null))
				.button("Close", () -> new CouponAction(CouponAction.Type.EXIT, null)));
	}

	@Override
	public void onCommand(ViewCommand command) {
		// Switches on the enum constant's name; a type with no case leaves every field as it was.
		switch (command.type.name()) {
			case "SET_CLOSE_BUTTON_AS_CROSS":
				// Boolean.TRUE.equals turns a null or non-Boolean payload into false.
				closeAsCross = Boolean.TRUE.equals(command.payload);
				break;
			case "SHOW_PROGRESS":
				progress = Boolean.TRUE.equals(command.payload);
				break;
			case "SHOW_ERROR":
				error = command.payload;
				break;
			case "SHOW_COUPON_SUCCEEDED":
				// The payload must be a ProfileSnapshot here (a Referral below) or the cast
				// throws; joined keeps the last success until another one replaces it.
				joined = "Coupon added: " + ((ProfileSnapshot) command.payload).title;
				break;
			case "SHOW_REFERRAL_SUCCEEDED":
				joined = "Referral added: " + ((app.rewards.Referral) command.payload).title;
				break;
		}
	}

	@Override
	public String createState() {
		// The order sets priority: progress hides an error, and an error hides a joined message;
		// e.g. progress true plus an error shows only the checking text.
		if (progress) return "Checking the code...";
		if (error != null) return "The code is not valid (" + error + ")";
		return joined != null ? joined : "";
	}
}
