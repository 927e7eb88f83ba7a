/*
 * Nests the region's stop policy as config, then policy, then mode; EMPTY has a null config, so a
 * reader must check config and policy for null before reading mode.
 */
package app.stopconfig;

import app.offers.Requirement;

/** The stops configuration of the region (EMPTY: none given). */
public class StopSettings {
	public static final StopSettings EMPTY = new StopSettings(null);

	public final Config config;

	public StopSettings(Config config) {
		this.config = config;
	}

	public static class Config {
		public final Policy policy;

		public Config(Policy policy) {
			this.policy = policy;
		}
	}

	/** mode REQUIRED: the route keeps at least one stop. */
	public static class Policy {
		public final Requirement mode;

		public Policy(Requirement mode) {
			this.mode = mode;
		}
	}
}
