/*
 * Value naming an icon; its text form is the name, and Source builds one icon per lookup.
 */
package icons;

/**
 * An icon by name (e.g. "ARROW_LEFT", "CROSS"); a widget shows the app's drawable of that name
 * (lower case) when there is one. Source hands out the icons.
 */
public final class Icon {
	public final String name;

	public Icon(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	public static class Source {
		/**
		 * Makes a new Icon on each call; Icon has no equals override, so two lookups of one name
		 * compare unequal.
		 */
		public Icon get(String name) {
			return new Icon(name);
		}
	}
}
