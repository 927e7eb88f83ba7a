/*
 * View contract that exposes two widgets, the flag and the size.
 */
package flag;

import binding.Widget;

/** A view contract (served by binding.BoundView); app.topup.FieldExtractor reads its widgets. */
public interface FlagView {
	Widget getFlag();

	Widget getSize();
}
