/*
 * Builds the cancel screen's widgets in code and redraws them from a State snapshot. The fixed
 * buttons are made once in the constructor, each with a lambda that builds the CancelOrderEvent it
 * sends. The reason buttons are rebuilt from the state's list on every render. The visibility of
 * the optional controls follows the state's flags, while the title, the status and Close always
 * stay shown.
 */
package app.cancelscreen;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.events.CancelOrderEvent;
import app.presenters.EventLayout;

/** The cancel screen's Android view: a button per reason, the custom text, the fee, support and close. */
public class CancelOrderAndroidView extends EventLayout<CancelOrderView.State> {
	public final TextView title;
	public final TextView status;
	public final LinearLayout reasons;
	public final EditText customText;
	public final Button sendCustom;
	public final Button confirmFee;
	public final Button callDriver;
	public final Button emailSupport;
	public final Button noticeOk;
	public final Button close;

	public CancelOrderAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		title = new TextView(context);
		status = new TextView(context);
		reasons = new LinearLayout(context);
		reasons.setOrientation(VERTICAL);
		customText = new EditText(context);
		customText.setHint("Your reason");
		// The lambda reads customText each time it runs, so the event carries whatever text the
		// field holds at that moment, not the text it had at construction.
		sendCustom = button("Send", () -> new CancelOrderEvent(CancelOrderEvent.Type.CUSTOM_REASON_ENTERED, customText.getText().toString()));
		confirmFee = button("Confirm", () -> new CancelOrderEvent(CancelOrderEvent.Type.FEE_CONFIRMED, null));
		callDriver = button("Call", () -> new CancelOrderEvent(CancelOrderEvent.Type.CALL_DRIVER, null));
		emailSupport = button("E-mail", () -> new CancelOrderEvent(CancelOrderEvent.Type.EMAIL_SUPPORT, null));
		noticeOk = button("OK", () -> new CancelOrderEvent(CancelOrderEvent.Type.CANCELLED_NOTICE_CLOSED, null));
		close = button("Close", () -> new CancelOrderEvent(CancelOrderEvent.Type.CLOSE, null));
		addView(title);
		addView(status);
		addView(reasons);
		addView(customText);
		// The fixed buttons are added below the text field in this order; the reasons container
		// sits above them, so rebuilding it leaves the rest of the layout in place.
		for (Button button : new Button[] {sendCustom, confirmFee, callDriver, emailSupport, noticeOk, close}) {
			addView(button);
		}
	}

	@Override
	public void render(CancelOrderView.State state) {
		title.setText(state.preorderTitle ? "Cancel preorder" : "Cancel order");
		// Status order: progress comes before failure, failure before the cancelled notice, and
		// the notice before the fee. For example, loading and failed both true shows the progress
		// dots, and with no flag and no fee the status is empty.
		status.setText(state.loading || state.cancelling ? "..." : state.failed ? "Failed" : state.cancelledNotice != null ? "Cancelled" : state.fee != null ? String.valueOf(state.fee) : "");
		// Old reason rows are dropped on each render, so a shorter list leaves no stale buttons
		// behind.
		reasons.removeAllViews();
		for (Object reason : state.reasons) {
			// The custom-reason entry gets its own label and every other reason shows its
			// toString; each button sends REASON_SELECTED with the reason object itself.
			Button button = button(app.domain.CancelReason.CUSTOM_REASON.equals(reason) ? "Other reason" : String.valueOf(reason), () -> new CancelOrderEvent(CancelOrderEvent.Type.REASON_SELECTED, reason));
			reasons.addView(button);
		}
		show(customText, state.customReasonRequested);
		show(sendCustom, state.customReasonRequested);
		show(confirmFee, state.fee != null);
		// Both support buttons stay hidden while support is null, which holds until a
		// NOTIFY_MANY_CANCELLATIONS command sets it.
		show(callDriver, state.support != null && state.support.hasSupportPhone);
		show(emailSupport, state.support != null && state.support.hasSupportEmail);
		show(noticeOk, state.cancelledNotice != null);
	}

	/**
	 * GONE rather than INVISIBLE, so hidden controls take no space in the vertical layout.
	 */
	private static void show(View view, boolean visible) {
		view.setVisibility(visible ? VISIBLE : GONE);
	}
}
