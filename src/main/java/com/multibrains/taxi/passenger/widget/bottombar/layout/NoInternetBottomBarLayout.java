/*
 * Holds two text views resolved lazily, each through a NoInternetBottomBarLookup given this layout
 * and a distinct number; Lazy runs the lookup the first time value is read and reuses the result
 * after that. Both layout callbacks are empty overrides, so changes of layout or visibility
 * trigger nothing here.
 */
package com.multibrains.taxi.passenger.widget.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import bottombar.BottomBarLayoutBase;
import bottombar.NoInternetBottomBarLookup;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Bottom bar shown while there is no internet connection: a message and an action
 * (layout no_internet_bottom_bar). Its views are looked up once, on first use.
 */
public class NoInternetBottomBarLayout extends BottomBarLayoutBase {

	public final Lazy<TextView> actionView = LazyKt.lazy(new NoInternetBottomBarLookup(this, 0));
	public final Lazy<TextView> messageView = LazyKt.lazy(new NoInternetBottomBarLookup(this, 1));

	public NoInternetBottomBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onLayoutChanged(int top, int bottom) {
	}

	@Override
	public void onVisibilityChanged(int previousVisibility, int newVisibility) {
	}
}
