/*
 * Keeps a registry of named icons, filled once at class load in insertion order; an icon's text
 * form is its glyph.
 */
package eb;

import java.util.LinkedHashMap;
import java.util.Map;

/** An icon by name, shown as its glyph where a text widget shows it. */
public class Icon {
	public static final Map<String, Icon> ALL = new LinkedHashMap<>();

	static {
		ALL.put("CROSS", new Icon("CROSS", "\u2715"));
		ALL.put("ARROW_LEFT", new Icon("ARROW_LEFT", "\u2190"));
	}

	public final String name;
	public final String glyph;

	public Icon(String name, String glyph) {
		this.name = name;
		this.glyph = glyph;
	}

	@Override
	public String toString() {
		// Returning the glyph lets an icon be used directly wherever text is expected.
		return glyph;
	}
}
