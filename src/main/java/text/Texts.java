/*
 * Maps text ids and named accessors to the app's string resources, returning null whenever no
 * Context is set. get covers a fixed set of numbered ids, the ScreenTexts methods give the payment
 * method labels, and tripStatus indexes a string array.
 */
package text;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/**
 * The numbered texts of the screens (labels.TextSupplier): 5 to 8 are the top-up screen's two
 * panels and two buttons.
 */
public class Texts implements strings.ScreenTexts {
	public final Context context;

	public Texts(Context context) {
		this.context = context;
	}

	public String get(int id) {
		int res;
		// Only ids 5 to 8, 12, 15 and 16 have texts; any other id returns null before the context
		// is touched.
		switch (id) {
			case 5:
				res = R.string.top_up_primary;
				break;
			case 6:
				res = R.string.top_up_secondary;
				break;
			case 7:
				res = R.string.top_up_button;
				break;
			case 8:
				res = R.string.top_up_change_payment_method;
				break;
			case 12:
				res = R.string.update_check_label;
				break;
			case 15:
				res = R.string.update_required_title;
				break;
			case 16:
				res = R.string.update_required_text;
				break;
			default:
				return null;
		}
		return context == null ? null : context.getString(res);
	}

	@Override
	public String confirmationText() {
		return context == null ? null : context.getString(R.string.payment_method_confirm_card);
	}

	@Override
	public String addCardLabel() {
		return context == null ? null : context.getString(R.string.payment_method_add_card);
	}

	@Override
	public String doneLabel() {
		return context == null ? null : context.getString(R.string.payment_method_done);
	}

	// The trip list's texts (app.ixvofen.TripRowBinder).
	public String currentTripsTitle() {
		// Like the other accessors, each of these three reads one fixed resource and gives null
		// without a context.
		return context == null ? null : context.getString(R.string.trips_current);
	}

	public String pastTripsTitle() {
		return context == null ? null : context.getString(R.string.trips_past);
	}

	public String selectLabel() {
		return context == null ? null : context.getString(R.string.trips_call_driver);
	}

	/** The text of a trip status, by its domain.OrderStatus ordinal. */
	public String tripStatus(int ordinal) {
		// The array is loaded again on every call.
		String[] statuses = context == null ? null : context.getResources().getStringArray(R.array.trip_statuses);
		// Both ends are guarded: an ordinal below 0, or equal to or above the array length, gives
		// null instead of an index error.
		return statuses == null || ordinal < 0 || ordinal >= statuses.length ? null : statuses[ordinal];
	}
}
