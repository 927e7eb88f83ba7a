package c6;

/** Stand-in for Play services' Tasks (obfuscated c6.l_2): e = forResult. */
public final class l_2 {
	public static i_2 e(Object result) {
		return new i_2(result);
	}
}
