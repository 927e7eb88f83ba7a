/*
 * Plain concatenation; a null argument appears as the text null.
 */
package e;

/** Joins two strings. */
public final class Strings {
	public static String concat(String a, String b) {
		return a + b;
	}
}
