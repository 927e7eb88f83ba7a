/*
 * Namespace for Listener, a single-method callback that receives an untyped result.
 */
package app.wizard;

/** A flow of screens; its Listener hears each screen's outcome. */
public final class Wizard {
	private Wizard() {
	}

	public interface Listener {
		void onResult(Object result);
	}
}
