/*
 * Supplier that, for kind 18, reads the navigator's progress text anew on each get.
 */
package kj;

import java.util.function.Supplier;

import zi.Navigator;

/** What a view posts to its relay, by kind: 18 shows the progress indicator's text. */
public class NavigatorAction implements Supplier<Object> {
	public final Navigator navigator;
	public final int kind;

	public NavigatorAction(Navigator navigator, int kind) {
		this.navigator = navigator;
		this.kind = kind;
	}

	@Override
	public Object get() {
		// Every kind other than 18 gives null.
		return kind == 18 ? navigator.progressText() : null;
	}
}
