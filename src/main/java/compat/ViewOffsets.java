/*
 * A static pass-through to View.offsetTopAndBottom: a positive offset in pixels moves the view
 * down, a negative one moves it up.
 */
package compat;

import android.view.View;

/** Moves a view up or down from where its layout put it. */
public final class ViewOffsets {
	private ViewOffsets() {
	}

	public static void offsetTopAndBottom(View view, int offset) {
		view.offsetTopAndBottom(offset);
	}
}
