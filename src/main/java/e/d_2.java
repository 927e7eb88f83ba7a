package e;

/** The outlined string concatenation. */
public final class d_2 {
	public static String a(String a, String b) {
		return a + b;
	}
}
