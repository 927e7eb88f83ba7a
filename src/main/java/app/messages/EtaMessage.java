/*
 * Declares the three kinds of ETA display and a fixed value that pairs a kind with an optional
 * timestamp.
 */
package app.messages;

/** What the order screen shows as the drivers' ETA: nothing, progress, or a time. */
public final class EtaMessage {
	private EtaMessage() {
	}

	public enum Type {
		EMPTY,
		PROGRESS,
		TIME
	}

	public static class Eta {
		public final Type type;
		public final Long timestamp;

		public Eta(Type type) {
			// The single-argument form leaves timestamp null.
			this(type, null);
		}

		public Eta(Type type, Long timestamp) {
			this.type = type;
			this.timestamp = timestamp;
		}
	}
}
