/*
 * Presenter side of the cancel screen. onCommand folds each CancelOrderAction into one mutable
 * State, and createState hands out that same instance every time. The constructor registers
 * CancelOrderAndroidView as the view factory for this presenter. SEND_EMAIL is the one command
 * that acts at once instead of changing state. Commands of kinds not listed in the switch change
 * nothing.
 */
package app.cancelscreen;

import android.content.Intent;
import android.net.Uri;

import app.actions.CancelOrderAction;
import app.email.EmailData;
import app.events.CancelOrderEvent;
import app.mvp.ViewContext;
import app.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import ui.ViewModelOwner;

/**
 * The cancel screen's view half: the reasons to pick from, the custom reason's text, the fee to
 * confirm, the progress and failure of the request, the cancelled notice, and support (call the
 * driver, e-mail support) after too many cancellations. SEND_EMAIL opens Android's mail app.
 */
public class CancelOrderView extends BasePresenter<CancelOrderAction, CancelOrderEvent, CancelOrderView.State> {
	/** What the view shows. */
	public static class State {
		public boolean preorderTitle;
		public boolean loading;
		public List<Object> reasons = new ArrayList<>();
		public boolean customReasonRequested;
		public boolean cancelling;
		public boolean failed;
		public Object fee;
		public Object cancelledNotice;
		public CancelOrderAction.Flags support;
	}

	public final State current = new State();

	public CancelOrderView(ViewContext context) {
		super((ViewModelOwner) context);
		// Registration is skipped when there is no owner, so such a presenter has no view factory.
		if (owner != null) {
			owner.register(CancelOrderView.class, CancelOrderAndroidView::new);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCommand(CancelOrderAction command) {
		switch (command.kind) {
			case SET_PAGE_TITLE:
				// Boolean.TRUE.equals treats a null or non-Boolean payload as false.
				current.preorderTitle = Boolean.TRUE.equals(command.payload);
				break;
			case SHOW_PROGRESS:
				current.loading = Boolean.TRUE.equals(command.payload);
				break;
			case SHOW_ITEMS:
				// The list is copied, so later changes to the command's list do not reach the
				// state; a null payload makes the ArrayList constructor throw.
				current.reasons = new ArrayList<>((List<Object>) command.payload);
				break;
			case REQUEST_CUSTOM_REASON_TEXT:
				// No command here ever clears this flag, so the text field stays shown once it has
				// been requested.
				current.customReasonRequested = true;
				break;
			case SHOW_ORDER_CANCELLING_PROGRESS:
				current.cancelling = Boolean.TRUE.equals(command.payload);
				// Starting an attempt clears the last failure and any pending fee; ending one
				// leaves both as they are.
				if (current.cancelling) {
					current.failed = false;
					current.fee = null;
				}
				break;
			case SHOW_ORDER_CANCELLATION_FAILED:
				current.failed = true;
				break;
			case REQUEST_FEE_CONFIRMATION:
				current.fee = command.payload;
				break;
			case NOTIFY_ORDER_CANCELLED:
				current.cancelledNotice = command.payload;
				break;
			case NOTIFY_MANY_CANCELLATIONS:
				// The payload must be a Flags value or the cast throws ClassCastException; a null
				// payload hides the support buttons again.
				current.support = (CancelOrderAction.Flags) command.payload;
				break;
			case SEND_EMAIL:
				sendEmail((EmailData) command.payload);
				break;
		}
	}

	/** Opens Android's mail app with the support mail. */
	public void sendEmail(EmailData mail) {
		// Returns quietly when there is no owner or no Android context to start the activity from.
		if (owner == null || owner.context == null) {
			return;
		}
		// A null address gives a bare mailto: URI with no recipient.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (mail.address == null ? "" : mail.address)));
		// The footer is added after a blank line only when it is non-null and non-empty.
		intent.putExtra(Intent.EXTRA_TEXT, mail.body + (mail.footer == null || mail.footer.isEmpty() ? "" : "\n\n" + mail.footer));
		// NEW_TASK lets the intent start from a context that may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// A missing mail app is caught here, so the command never crashes the screen.
			owner.context.startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			// No mail app: nothing to open.
		}
	}

	@Override
	public State createState() {
		// Returns the same object on every call, so later commands show up in the state already
		// handed out.
		return current;
	}
}
