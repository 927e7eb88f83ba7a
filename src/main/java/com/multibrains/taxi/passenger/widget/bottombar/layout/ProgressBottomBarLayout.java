/*
 * Holds a progress view and a text view resolved lazily, each through a ProgressBottomBarLookup
 * given this layout and a distinct number; Lazy runs the lookup the first time value is read and
 * reuses the result after that. Both layout callbacks are empty overrides, so changes of layout or
 * visibility trigger nothing here.
 */
package com.multibrains.taxi.passenger.widget.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.multibrains.taxi.design.customviews.InfinityProgress;

import bottombar.BottomBarLayoutBase;
import bottombar.ProgressBottomBarLookup;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Bottom bar shown while something loads: an endless progress and a text
 * (layout progress_bottom_bar). Its views are looked up once, on first use.
 */
public class ProgressBottomBarLayout extends BottomBarLayoutBase {

	public final Lazy<InfinityProgress> progressView = LazyKt.lazy(new ProgressBottomBarLookup(this, 0));
	public final Lazy<TextView> textView = LazyKt.lazy(new ProgressBottomBarLookup(this, 1));

	public ProgressBottomBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onLayoutChanged(int top, int bottom) {
	}

	@Override
	public void onVisibilityChanged(int previousVisibility, int newVisibility) {
	}
}
