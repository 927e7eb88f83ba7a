/*
 * Describes where a screen is shown: the Data component it binds and how it was opened. Target
 * describes a destination still to be opened, with a Supplier that yields its state when called.
 * Snapshot keeps a left screen's state together with whether the screen was closed.
 */
package app.navigation;

import app.data.Data;

import java.util.function.Supplier;

/**
 * Where a screen is shown: the component its bind hook reads (data) and how it was opened.
 */
public class Destination {
	public final Data data;
	public final Kind kind;

	public Destination(Data data, Kind kind) {
		this.data = data;
		this.kind = kind;
	}

	public enum Kind {
		PRIMARY,
		PUSHED,
		PRESENTED
	}

	/** A destination to open: the supplier of its state and how it opens. */
	public static class Target {
		public final Supplier state;
		public final Kind kind;

		public Target(Supplier state, Kind kind) {
			this.state = state;
			this.kind = kind;
		}
	}

	/** What a screen held when it was left (the order tracker keeps it to restore the screen). */
	public static class Snapshot {
		public final Object state;
		public final boolean closed;

		public Snapshot(Object state, boolean closed) {
			this.state = state;
			this.closed = closed;
		}
	}
}
