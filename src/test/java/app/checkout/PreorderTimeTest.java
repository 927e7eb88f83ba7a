/*
 * Checks the preorder time picker in Robolectric with the default zone forced to GMT. The
 * presenter opens on an attached AppRoot and starts its selection at the current time plus five
 * minutes, rounded by TimeBounds.toMinute. The view's later button then advances the selection.
 * Midway, the default zone is switched and onTimezoneChanged is called by hand, so the presenter
 * must keep the chosen wall-clock time and recompute the instant. Booking passes that instant to
 * the callback list and closes the screen.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import app.framework.AppRoot;
import app.system.SystemMonitor;
import app.time.LocalTimeSource;
import app.time.TimeBounds;
import app.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreorderTimeTest {

	@Test
	public void picksTimeFiveMinutesAheadAndKeepsWallClockOnZoneChange() {
		// The zone is set before the presenter and the LocalTimeSource exist, so the start and the
		// later shift are both measured in GMT; the final setDefault(null) puts the JVM default
		// back.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
		AppRoot root = new AppRoot(RuntimeEnvironment.getApplication());
		root.attach(new FrameLayout(RuntimeEnvironment.getApplication()));
		List<Long> picked = new ArrayList<>();
		TimePickerPresenter screen = new TimePickerPresenter(root.factory, new LocalTimeSource(TimeZone.getTimeZone("GMT")), picked::add);
		root.open(screen);
		TimePickerView view = (TimePickerView) screen.presenter.view;
		long start = screen.selectedTime;
		// 300000 ms is five minutes. The reset button stays disabled while the selection is still
		// the default.
		assertEquals(TimeBounds.toMinute(System.currentTimeMillis() + 300000L), start);
		assertFalse(view.reset.isEnabled());

		view.later.performClick();
		assertEquals(start + 300000L, screen.selectedTime);
		assertTrue(view.reset.isEnabled());

		// The device moves two hours west: the picked wall-clock time stays, so the instant is 2 h later.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT-02:00"));
		screen.onTimezoneChanged(SystemMonitor.TimezoneEvent.TIMEZONE);
		// Worked example: a pick of 10:05 GMT stays 10:05 on the wall clock at GMT-02:00, which is
		// 12:05 GMT, so the instant grows by 7200000 ms (two hours).
		long shifted = start + 300000L + 7200000L;
		assertEquals(shifted, screen.selectedTime);

		view.book.performClick();
		assertEquals(List.of(shifted), picked);
		assertTrue(screen.closed);
		TimeZone.setDefault(null);
	}
}
