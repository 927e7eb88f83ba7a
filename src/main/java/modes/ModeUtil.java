/*
 * Gives an enum mode's ordinal and -1 for null or a non-enum object, e.g. the second constant
 * gives 1.
 */
package modes;

/** Helpers for modes given as enums. */
public final class ModeUtil {
	private ModeUtil() {
	}

	/** The mode's ordinal, -1 when there is none. */
	public static int ordinalOf(Object mode) {
		return mode instanceof Enum ? ((Enum<?>) mode).ordinal() : -1;
	}
}
