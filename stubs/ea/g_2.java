package ea;

/** Stand-in for Firebase's LibraryVersionComponent (obfuscated ea.g_2). */
public final class g_2 {
	/** VersionExtractor: reads a library version from a context. */
	public interface a_2 {
		String c(Object context);
	}
}
