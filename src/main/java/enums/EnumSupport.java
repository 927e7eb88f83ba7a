/*
 * Gives a switchable ordinal: an int id passes through unchanged, an enum gives its ordinal, and
 * null gives -1.
 */
package enums;

/** Ordinals of values that are switched on. */
public final class EnumSupport {
	private EnumSupport() {
	}

	/** An id that is already its ordinal (a header id). */
	public static int ordinal(int id) {
		return id;
	}

	public static int ordinal(Enum<?> value) {
		return value == null ? -1 : value.ordinal();
	}
}
