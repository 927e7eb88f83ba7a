/*
 * Routes a down touch on a parent view through a MultiTouchDelegate that holds two TouchDelegates,
 * and records which children receive it. The two areas overlap between x 50 and 100.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MultiTouchDelegate hands a touch on the parent to each child whose area holds it. */
@RunWith(RobolectricTestRunner.class)
public class MultiTouchDelegateTest {

	@Test
	public void aTouchReachesEachChildWhoseAreaHoldsIt() {
		List<String> touched = new ArrayList<>();
		View parent = new View(RuntimeEnvironment.getApplication());
		MultiTouchDelegate delegate = new MultiTouchDelegate(parent);
		delegate.delegates.add(new TouchDelegate(new Rect(0, 0, 100, 100), child("left", touched)));
		delegate.delegates.add(new TouchDelegate(new Rect(50, 0, 200, 100), child("right", touched)));
		parent.setTouchDelegate(delegate);

		// x 75 lies in both areas, 0 to 100 and 50 to 200, so both children are reached. x 150
		// lies only in the right one.
		assertTrue(parent.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 75, 50, 0)));
		assertEquals(2, touched.size());
		touched.clear();
		assertTrue(parent.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 50, 0)));
		assertEquals(1, touched.size());
		assertEquals("right", touched.get(0));
	}

	private static View child(String name, List<String> touched) {
		// Each child records its name and claims the touch, which makes the parent's onTouchEvent
		// return true.
		View child = new View(RuntimeEnvironment.getApplication()) {
			@Override
			public boolean dispatchTouchEvent(MotionEvent event) {
				touched.add(name);
				return true;
			}
		};
		child.layout(0, 0, 10, 10);
		return child;
	}
}
