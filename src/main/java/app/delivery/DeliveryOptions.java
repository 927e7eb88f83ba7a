/*
 * Starts with an empty mutable list that callers fill; each Option's name and enabled flag are
 * fixed when it is constructed.
 */
package app.delivery;

import java.util.ArrayList;
import java.util.List;

/** The delivery providers the passenger may order through. */
public class DeliveryOptions {
	public final List<Option> options = new ArrayList<>();

	public static class Option {
		public final String name;
		public final boolean enabled;

		public Option(String name, boolean enabled) {
			this.name = name;
			this.enabled = enabled;
		}
	}
}
