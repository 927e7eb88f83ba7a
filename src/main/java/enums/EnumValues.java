/*
 * Maps the menu's 1-based row type numbers to 0-based positions and to fixed names. A number
 * outside the name table falls back to its own text.
 */
package enums;

/** The side menu's row types (1-based) as ordinals and analytics names. */
public final class EnumValues {
	private static final String[] NAMES = {"WALLET", "SECOND", "THIRD", "FOURTH", "CONTACT", "SHARE"};

	private EnumValues() {
	}

	/** The 0-based ordinal of a row type. */
	public static int ordinalOf(int type) {
		return type - 1;
	}

	public static String nameOf(int type) {
		int ordinal = ordinalOf(type);
		// Example: type 1 gives WALLET, while type 0 or 7 falls outside the six names and gives
		// "0" or "7".
		return ordinal >= 0 && ordinal < NAMES.length ? NAMES[ordinal] : String.valueOf(type);
	}
}
