/*
 * Builds a StoreDetailPresenter over a bare FrameLayout, posts the place to show and the delete
 * switch, then reads and edits the form's children directly. The posted values fill the address
 * button and the entrance and name fields. Typed text and the save click come back as
 * PlaceEditEvents.
 */
package app.storedetail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.actions.PlaceActions;
import app.screenevents.PlaceEditEvent;
import app.viewstate.PlaceScreen;

import binding.BoundView;
import binding.BoundViews;

import io.reactivex.observers.TestObserver;

import model.GeoPoint;
import model.ProfileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ViewModelOwner;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailFormTest {

	@Test
	public void formShowsThePlaceKeepsTheEntranceTo16CharactersAndReportsEdits() {
		ViewModelOwner owner = new ViewModelOwner(RuntimeEnvironment.getApplication());
		// After start() and the posts, the form is the container's first child, read below as a
		// BoundView.
		BoundViews.register(owner);
		owner.container = new FrameLayout(owner.context);
		StoreDetailPresenter presenter = new StoreDetailPresenter(owner);
		TestObserver<app.mvp.Event> events = presenter.observeEvents().test();
		presenter.start();
		ProfileData place = new ProfileData(new GeoPoint(-39.81, -73.24));
		place.address = "Picarte 100";
		presenter.post(PlaceActions.FACTORY.apply(PlaceScreen.Command.SHOW_PLACE_INFO, new PlaceScreen.PlaceInfo(place, "Home", "Gate 4")));
		// With delete not allowed, the delete button, child 5, is hidden.
		presenter.post(PlaceActions.FACTORY.apply(PlaceScreen.Command.ALLOW_DELETE, false));

		// close, address, entrance, name, save, delete
		BoundView view = (BoundView) owner.container.getChildAt(0);
		assertEquals("Picarte 100", ((Button) view.getChildAt(1)).getText().toString());
		EditText entrance = (EditText) view.getChildAt(2);
		EditText name = (EditText) view.getChildAt(3);
		assertEquals("Gate 4", entrance.getText().toString());
		assertEquals("Home", name.getText().toString());
		assertEquals(View.GONE, view.getChildAt(5).getVisibility());

		// typed at the end, as a keyboard does
		entrance.getText().append(", second floor");
		// The entrance keeps at most 16 characters. "Gate 4" plus ", second floor" would be 20, so
		// the whole append is refused and the text stays "Gate 4". Adding ", floor 2" makes 15, so
		// it is kept.
		assertEquals("Gate 4", entrance.getText().toString());
		entrance.getText().append(", floor 2");
		name.setText("Work");
		view.getChildAt(4).performClick();

		// Counting from the end skips any events from showing the place or from the refused
		// append. The last three are the entrance change, the name change and the save, in that
		// order.
		PlaceEditEvent typed = (PlaceEditEvent) events.values().get(events.values().size() - 3);
		assertEquals(PlaceEditEvent.Type.CHANGE_ENTRANCE, typed.type);
		assertEquals("Gate 4, floor 2", typed.value);
		assertEquals(PlaceEditEvent.Type.CHANGE_NAME, ((PlaceEditEvent) events.values().get(events.values().size() - 2)).type);
		assertEquals(PlaceEditEvent.Type.SAVE, ((PlaceEditEvent) events.values().get(events.values().size() - 1)).type);
	}
}
