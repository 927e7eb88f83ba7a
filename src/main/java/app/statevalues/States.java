/*
 * A static helper that reads a StateHolder's value; a null holder throws NullPointerException.
 */
package app.statevalues;

import app.state.StateHolder;

/** Reads state values. */
public final class States {
	private States() {
	}

	public static <T> T currentValue(StateHolder<T> holder) {
		return holder.get();
	}
}
