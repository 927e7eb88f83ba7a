package t7;

import java.util.Objects;

/** Stand-in for Guava's Objects (obfuscated t7.d_2): d = equal. */
public final class d_2 {
	public static boolean d(Object a, Object b) {
		return Objects.equals(a, b);
	}
}
