/*
 * Holds shared animation curves as static constants; the private constructor keeps the class from
 * being instantiated.
 */
package anim;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/** The app's animation curves: enter slows down as a view arrives. */
public final class Interpolators {
	public static final TimeInterpolator enter = new DecelerateInterpolator();

	private Interpolators() {
	}
}
