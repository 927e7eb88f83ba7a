/*
 * Presenter of the trip's coupon list: onCommand keeps the latest CouponsData and an adding flag,
 * createState hands back that data, and the registered view rebuilds one button per coupon on each
 * render, sending SELECT, ADD or EXIT events.
 */
package app.coupons;

import android.widget.Button;
import android.widget.LinearLayout;

import app.presenters.BasePresenter;
import app.ui.events.CouponsEvent;
import app.ui.messages.CouponsMessage;

import snapshot.ProfileSnapshot;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The trip's coupon view half: one row per coupon (a click selects it; the selected one is
 * marked), the trip's promotion code, "Add code" and close; a notice while a coupon is added.
 */
public class CouponsView extends BasePresenter<CouponsMessage, CouponsEvent, CouponsMessage.CouponsData> {
	public CouponsMessage.CouponsData data;
	public boolean adding;

	public CouponsView(ViewModelOwner owner) {
		super(owner);
		owner.register(CouponsView.class, ctx -> {
			LinearLayout rows = new LinearLayout(ctx);
			rows.setOrientation(LinearLayout.VERTICAL);
			SimpleScreenView<CouponsMessage.CouponsData> view = new SimpleScreenView<CouponsMessage.CouponsData>(ctx) {
				@Override
				public void render(CouponsMessage.CouponsData state) {
					// Clearing first keeps a repeated render from stacking copies of the rows.
					rows.removeAllViews();
					// The data stays null until the first SHOW_COUPONS arrives, so only the adding
					// notice can show.
					if (state == null) {
						// adding is read from the presenter's field at render time, not from the
						// rendered state.
						text.setText(adding ? "Adding..." : "");
						return;
					}
					for (Object item : state.coupons) {
						ProfileSnapshot coupon = (ProfileSnapshot) item;
						Button row = new Button(getContext());
						// The selected coupon gets a "* " prefix; a null selectedId marks none.
						row.setText((coupon.id.equals(state.selectedId) ? "* " : "") + coupon.title);
						row.setOnClickListener(v -> send(new CouponsEvent(CouponsEvent.Type.SELECT, coupon.id)));
						rows.addView(row);
					}
					// Example: promoCode "SPRING" while adding shows "Promo: SPRING" with
					// "Adding..." on the next line.
					text.setText((state.promoCode != null ? "Promo: " + state.promoCode : "") + (adding ? "\nAdding..." : ""));
				}
			};
			view.addView(rows);
			return view.button("Add code", () -> new CouponsEvent(CouponsEvent.Type.ADD, null))
					.button("Close", () -> new CouponsEvent(CouponsEvent.Type.EXIT, null));
		});
	}

	@Override
	public void onCommand(CouponsMessage message) {
		if (message.type == CouponsMessage.Type.SHOW_COUPONS) {
			data = (CouponsMessage.CouponsData) message.payload;
		} else {
			// Any message type other than SHOW_COUPONS is read as the adding flag, with a null
			// payload meaning false.
			adding = Boolean.TRUE.equals(message.payload);
		}
	}

	@Override
	public CouponsMessage.CouponsData createState() {
		return data;
	}
}
