/*
 * Immutable button config; the label is a Supplier<String>, so its text is produced each time it
 * is read rather than when the config is built.
 */
package buttons;

import java.util.function.Supplier;

/**
 * A dialog button's look: its label and whether it is the primary or a secondary choice.
 */
public class DialogButton {

	public enum Priority {
		PRIMARY,
		SECONDARY
	}

	public static class Config {
		public final Supplier<String> label;
		public final Priority priority;

		public Config(Supplier<String> label, Priority priority) {
			this.label = label;
			this.priority = priority;
		}
	}
}
