/*
 * Immutable two-code set built with Set.of, so contains(null) throws NullPointerException.
 */
package lang;

import java.util.Set;

/**
 * The languages the app's texts are written in (ISO 639-1 codes).
 */
public final class Languages {
	public static final Set<String> SUPPORTED = Set.of("en", "es");

	private Languages() {
	}
}
