/*
 * Stores a raw setter and getter pair; the raw types give no compile-time check on argument types,
 * so each caller must pass what the lambdas expect.
 */
package app.state;

/** Binds a state: setter takes (target, value), getter makes the value. */
@SuppressWarnings("rawtypes")
public class StateBinding {
	public final java.util.function.BiConsumer setter;
	public final java.util.function.BiFunction getter;

	public StateBinding(java.util.function.BiConsumer setter, java.util.function.BiFunction getter) {
		this.setter = setter;
		this.getter = getter;
	}
}
