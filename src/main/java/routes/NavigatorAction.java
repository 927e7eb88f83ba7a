/*
 * Wraps a navigator and a text number as a Supplier, so the text is looked up on every get rather
 * than once.
 */
package routes;

import java.util.function.Supplier;

import nav.Navigator;

/**
 * A text of the payment view read on demand from its navigator, by number.
 */
public final class NavigatorAction implements Supplier<String> {
	public final Navigator navigator;
	public final int kind;

	public NavigatorAction(Navigator navigator, int kind) {
		this.navigator = navigator;
		this.kind = kind;
	}

	@Override
	public String get() {
		// A null navigator yields null instead of throwing.
		return navigator == null ? null : navigator.text(kind);
	}
}
