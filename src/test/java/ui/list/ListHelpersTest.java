/*
 * One test covers three helpers. RecyclerListView binds an ItemListModel's items through a
 * ListHelper into the RecyclerView it is given by id. IdleScrollListener reports the idle state
 * only after a quiet spell, and SnapScroller's scroll time has a floor.
 */
package ui.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import helper.ListHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sd.ItemListModel;

/** The list view helpers: rows from the model, the idle callback 150 ms after scrolling stops, the scroller's minimum time. */
@RunWith(RobolectricTestRunner.class)
public class ListHelpersTest {

	@Test
	public void rowsIdleCallbackAndSnapScroller() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView list = new RecyclerView(activity);
		// RecyclerListView gets the activity and this id, so the list carries the id and is set as
		// content before that view is built.
		list.setId(0x7f0a7777);
		activity.setContentView(list, new ViewGroup.LayoutParams(400, 800));
		ListHelper rows = new ListHelper() {
			public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
				return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
				};
			}

			public void bind(RecyclerView.ViewHolder holder, Object item) {
				((TextView) holder.itemView).setText(String.valueOf(item));
			}
		};
		RecyclerListView view = new RecyclerListView(activity, 0x7f0a7777, rows, 0, false, null, 8 | 0x10 | 0x20);
		List<String> items = Arrays.asList("Amsterdam", "Berlin");
		view.setItems(new ItemListModel<String>() {
			public int getCount() {
				return items.size();
			}

			public String getItem(int position) {
				return items.get(position);
			}
		});
		// Measuring and laying out by hand makes the two rows exist as children for the
		// assertions.
		list.measure(400, 800);
		list.layout(0, 0, 400, 800);
		assertEquals(2, list.getChildCount());
		assertEquals("Berlin", ((TextView) list.getChildAt(1)).getText().toString());

		List<Integer> idle = new ArrayList<>();
		IdleScrollListener listener = new IdleScrollListener(idle::add);
		listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// A second idle event 100 ms after the first restarts the wait, so at 200 ms nothing has
		// been reported.
		listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, idle.size());
		// 60 ms more puts the second event 160 ms back, past the 150 ms delay, and exactly one
		// idle state is delivered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		assertEquals(Arrays.asList(RecyclerView.SCROLL_STATE_IDLE), idle);

		SnapScroller scroller = new SnapScroller(activity);
		// One pixel already takes 150 ms, the minimum, while no distance takes 0.
		assertEquals(150, scroller.calculateTimeForScrolling(1));
		assertEquals(0, scroller.calculateTimeForScrolling(0));
	}
}
