/*
 * Null-tolerant equality that delegates to Objects.equals, so two nulls are equal.
 */
package fe;

public final class Objects2 {
	private Objects2() {
	}

	public static boolean equal(Object a, Object b) {
		return java.util.Objects.equals(a, b);
	}
}
