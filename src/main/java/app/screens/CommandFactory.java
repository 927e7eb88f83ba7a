/*
 * A shared BiFunction that builds one Command per (kind, payload). Command is a ViewEvent that
 * also keeps both values as public fields.
 */
package app.screens;

import java.util.function.BiFunction;

/**
 * Builds the commands a screen dispatches to its view presenter: (kind, payload).
 */
public final class CommandFactory implements BiFunction<Object, Object, Object> {
	/**
	 * Holds no state, so one shared instance serves every caller.
	 */
	public static final CommandFactory DEFAULT = new CommandFactory();

	@Override
	public Object apply(Object kind, Object payload) {
		// Each call makes a new Command; nothing is cached.
		return new Command(kind, payload);
	}

	/** A command: its kind (a screen's Command enum) and payload; posted to the view as its event. */
	public static final class Command extends app.mvp.ViewEvent {
		public final Object kind;
		public final Object payload;

		public Command(Object kind, Object payload) {
			super(kind, payload);
			this.kind = kind;
			this.payload = payload;
		}
	}
}
