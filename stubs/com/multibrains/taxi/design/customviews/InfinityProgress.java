// Stand-in for the maker's design library view InfinityProgress (not available): an endless,
// indeterminate progress indicator.
package com.multibrains.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class InfinityProgress extends ProgressBar {

	public InfinityProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminate(true);
	}
}
