/*
 * Smooth scroller whose snap preference 0 is LinearSmoothScroller's SNAP_TO_ANY. It moves at 100
 * ms per inch of screen density and runs any non-zero scroll for at least 150 ms.
 */
package ui.list;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapScroller extends LinearSmoothScroller {

    public SnapScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return 0;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Gives milliseconds per pixel: at 480 dpi this is 100/480, about 0.21 ms, so 1000 px take
        // about 209 ms.
        return 100f / displayMetrics.densityDpi;
    }

    @Override
    public int calculateTimeForScrolling(int distance) {
        // at least 150 ms, unless there is nothing to scroll
        final int calculated = super.calculateTimeForScrolling(distance);
        return calculated != 0 ? Math.max(150, calculated) : 0;
    }
}
