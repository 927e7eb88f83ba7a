/*
 * A null constant never equals any ordinal; otherwise the constant's ordinal() decides.
 */
package compat;

/** Compares an enum constant with an ordinal. */
public final class Enums {
	private Enums() {
	}

	public static boolean equal(Enum<?> value, int ordinal) {
		return value != null && value.ordinal() == ordinal;
	}
}
