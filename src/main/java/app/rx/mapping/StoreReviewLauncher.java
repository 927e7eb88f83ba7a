/*
 * Records store-review launches in SharedPreferences: the launch time taken from the given clock,
 * and a running count of launches. launchInterval is a public field, so the wait can be changed
 * per instance.
 */
package app.rx.mapping;

import android.content.SharedPreferences;

/**
 * When the store review may be offered again: not before launchInterval has passed since the last
 * launch (kept in preferences with the number of launches).
 */
public class StoreReviewLauncher {
	public static final String LAST_LAUNCHED = "store_review_last_launched_time_tag";
	public static final String LAUNCH_ATTEMPTS = "store_review_launch_attempts_tag";

	public final SharedPreferences preferences;
	public final app.util.Clock clock;
	/** 30 days. */
	public long launchInterval = 30L * 24 * 60 * 60 * 1000;

	public StoreReviewLauncher(SharedPreferences preferences, app.util.Clock clock) {
		this.preferences = preferences;
		this.clock = clock;
	}

	/** The review was launched now: its time is kept and the launches counted. */
	public void recordLaunch() {
		// The old count defaults to 0, so the first launch stores 1. apply updates the in-memory
		// preferences at once and writes to disk in the background.
		preferences.edit()
				.putLong(LAST_LAUNCHED, clock.now())
				.putInt(LAUNCH_ATTEMPTS, preferences.getInt(LAUNCH_ATTEMPTS, 0) + 1)
				.apply();
	}
}
