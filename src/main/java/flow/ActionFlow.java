/*
 * Holds only a Builder that passes its factory to EventBuilder; the outer class cannot be
 * instantiated.
 */
package flow;

import binding.EventBuilder;

/**
 * A view presenter's actions: Builder binds each field's clicks to one action type.
 */
public final class ActionFlow {

	public static class Builder<T> extends EventBuilder<T> {
		public Builder(Object factory) {
			super(factory);
		}
	}

	private ActionFlow() {
	}
}
