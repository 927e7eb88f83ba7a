package r8;

/** Stand-in for Crashlytics' report JSON transform holder (obfuscated r8.a_2): b = the JSON encoder. */
public final class a_2 {
	public static final y8.a_2 b = new y8.a_2();
}
