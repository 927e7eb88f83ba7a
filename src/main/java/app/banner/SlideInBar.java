/*
 * Holds the view and the settings a slide-in animation reads; useOffset is static, so it picks the
 * mode for every bar at once.
 */
package app.banner;

import android.view.View;

/**
 * A bar that slides in from above its place (app.dispatch2.SwitchRunnable kind 7 runs the slide):
 * by its height, over animationDuration ms, moving its layout offset when useOffset is set, else
 * its translation.
 */
public class SlideInBar {
	public static boolean useOffset;
	public final View view;
	public int animationDuration = 250;

	public SlideInBar(View view) {
		this.view = view;
	}

	/** How far above its place the bar starts (px, negative is up). */
	public int slideDistance() {
		// A bar 120 px tall starts at -120, one full height above its place.
		return -view.getHeight();
	}
}
