/*
 * Compares two references where either may be null. Two nulls are equal, null never equals
 * non-null, and otherwise a.equals(b) decides.
 */
package objects;

/**
 * Null-safe object helpers.
 */
public final class ObjectUtils {
	private ObjectUtils() {
	}

	public static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
