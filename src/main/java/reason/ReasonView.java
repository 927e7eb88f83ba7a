/*
 * Exposes a single widget, the reason field, through getReason.
 */
package reason;

import binding.Widget;

/** A view contract (served by binding.BoundView); app.topup.FieldExtractor reads its widgets. */
public interface ReasonView {
	Widget getReason();
}
