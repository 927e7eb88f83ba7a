/*
 * Abstract LinearLayout base for bottom bars, requiring each subclass to handle changes to its top
 * and bottom edges and visibility transitions.
 */
package bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BottomBarLayoutBase extends LinearLayout {
    public abstract void onLayoutChanged(int top, int bottom);
    public abstract void onVisibilityChanged(int previousVisibility, int newVisibility);

    public BottomBarLayoutBase(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
