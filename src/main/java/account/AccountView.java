/*
 * Declares only getters that return Widget, one for each account figure that a reader takes from
 * the view.
 */
package account;

import binding.Widget;

/** A view contract (served by binding.BoundView); app.topup.FieldExtractor reads its widgets. */
public interface AccountView {
	Widget currency();

	Widget fee();

	Widget balance();

	Widget limit();

	Widget status();
}
