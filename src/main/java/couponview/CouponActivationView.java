/*
 * Keeps the latest payload for each message kind in shown and gives the view a copy as its state.
 * The constructor registers a simple screen: a text line built from the SHOW_ERROR_ON_TOP_UP
 * entry, a code input that sends CODE_CHANGED, and Activate and Close buttons that send ACTIVATE
 * and BACK.
 */
package couponview;

import app.presenters.BasePresenter;

import events.CouponEvent;

import java.util.HashMap;
import java.util.Map;

import messages.CouponMessage;

import ui.ViewModelOwner;

/** The view half of the voucher screen: the last payload of each message kind is what the view shows. */
public class CouponActivationView extends BasePresenter<CouponMessage, CouponEvent, Map<Enum<?>, Object>> {
	public final Map<Enum<?>, Object> shown = new HashMap<>();

	public CouponActivationView(ViewModelOwner owner) {
		super(owner);
		owner.register(CouponActivationView.class, ctx -> new views.SimpleScreenView<Map<Enum<?>, Object>>(ctx)
				.text(shown -> shown.get(app.ui.messages.WalletMessage.Type.SHOW_ERROR_ON_TOP_UP) != null ? "The voucher was not activated (" + shown.get(app.ui.messages.WalletMessage.Type.SHOW_ERROR_ON_TOP_UP) + ")" : "")
				.input("Voucher code", text -> new CouponEvent(CouponEvent.Type.CODE_CHANGED, text))
				.button("Activate", () -> new CouponEvent(CouponEvent.Type.ACTIVATE, null))
				.button("Close", () -> new CouponEvent(CouponEvent.Type.BACK, null)));
	}

	@Override
	public void onCommand(CouponMessage message) {
		// A newer message of the same kind replaces the older one, and entries are never removed.
		shown.put(message.kind, message.payload);
	}

	@Override
	public Map<Enum<?>, Object> createState() {
		// A shallow copy: later messages do not alter a state already handed out, but the payloads
		// themselves are shared.
		return new HashMap<>(shown);
	}
}
