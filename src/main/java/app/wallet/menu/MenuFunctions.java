/*
 * Holds a reusable RxJava function that turns any value into an Optional. SELECTION passes an
 * Optional through unchanged and wraps anything else, with null becoming empty.
 */
package app.wallet.menu;

import io.reactivex.functions.Function;

import java.util.Optional;

/** Maps of the wallet's state for the menu and the home screen. */
public final class MenuFunctions {
	/** The wallet's debt bill, if any. */
	public static final Function<Object, Optional<Object>> SELECTION = debt -> debt instanceof Optional ? (Optional<Object>) debt : Optional.ofNullable(debt);

	private MenuFunctions() {
	}
}
