/*
 * A TouchDelegate that forwards each touch event to every delegate in its list and reports the
 * event as handled if any of them handled it. The super constructor receives null bounds, so hit
 * testing is left to the listed delegates.
 */
package app.support;

import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class MultiTouchDelegate extends TouchDelegate {
    public final List<TouchDelegate> delegates = new ArrayList<>();

    public MultiTouchDelegate(View forView) {
        super(null, forView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        float origX = event.getX();
        float origY = event.getY();
        // Every delegate sees the original coordinates
        for (TouchDelegate delegate : delegates) {
            event.setLocation(origX, origY);
            // The delegate is called before result is checked, so every later delegate still runs
            // after an earlier one has handled the event.
            if (delegate.onTouchEvent(event) || result) {
                result = true;
            }
        }
        return result;
    }
}
