/*
 * Supplies the progress indicator's text from the environment, with an English default.
 */
package zi;

import bi.Environment;

/** A view presenter's texts for what it shows over its screen (the progress indicator). */
public class Navigator {
	public final Environment environment;

	public Navigator(Environment environment) {
		this.environment = environment;
	}

	public String progressText() {
		return environment.getString("order_details_progress", "Please wait\u2026");
	}
}
