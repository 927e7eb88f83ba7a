/*
 * Turns a numeric text kind into a localized payment string through the given Android context. A
 * null context or any kind outside 13 to 17 returns null, so callers must handle missing text.
 */
package nav;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/**
 * The payment view's texts for its overlay and CVV dialog, read by number (routes.NavigatorAction):
 * 13 processing, 14 confirm, 15 dialog title, 16 input hint, 17 cancel.
 */
public class Navigator {
	public final Context context;

	public Navigator(Context context) {
		this.context = context;
	}

	public String text(int kind) {
		if (context == null) {
			return null;
		}
		switch (kind) {
			case 13:
				return context.getString(R.string.payment_processing);
			case 14:
				return context.getString(R.string.payment_cvv_confirm);
			case 15:
				return context.getString(R.string.payment_cvv_title);
			case 16:
				// Kind 16 reuses the add_card_cvv string rather than a payment string.
				return context.getString(R.string.add_card_cvv);
			case 17:
				return context.getString(R.string.payment_cvv_cancel);
			default:
				return null;
		}
	}
}
