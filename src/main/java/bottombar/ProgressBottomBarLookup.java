/*
 * Lazy view lookup for a ProgressBottomBarLayout as a zero-argument Kotlin function: kind 0
 * returns the InfinityProgress indicator, and any other kind returns the progress TextView. Each
 * invoke runs a fresh findViewById on the layout.
 */
package bottombar;

import android.widget.TextView;

import com.multibrains.taxi.design.customviews.InfinityProgress;
import com.multibrains.taxi.passenger.traevaldivia.R;
import com.multibrains.taxi.passenger.widget.bottombar.layout.ProgressBottomBarLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProgressBottomBarLookup extends Lambda implements Function0 {

	public final ProgressBottomBarLayout layout;
	public final int kind;

	@Override
	public Object invoke() {
		Object result = null;

		switch (kind) {
		case 0: {
			result = (InfinityProgress) layout.findViewById(R.id.progress);
			break;
		}
		default: {
			result = (TextView) layout.findViewById(R.id.progress_text);
		}
		}

		return result;
	}

	public ProgressBottomBarLookup(ProgressBottomBarLayout layout, int kind) {
		super(0);
		this.kind = kind;
		this.layout = layout;
	}
}
