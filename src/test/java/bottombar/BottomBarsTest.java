package bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.multibrains.taxi.passenger.traevaldivia.R;
import com.multibrains.taxi.passenger.widget.bottombar.layout.NoInternetBottomBarLayout;
import com.multibrains.taxi.passenger.widget.bottombar.layout.ProgressBottomBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomBarsTest {

	@Test
	public void barsLookUpTheirViewsInTheirLayouts() {
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		NoInternetBottomBarLayout noInternet = (NoInternetBottomBarLayout) inflater.inflate(R.layout.no_internet_bottom_bar, null);
		assertEquals(R.id.no_internet_action, noInternet.actionView.getValue().getId());
		assertEquals("No internet connection", noInternet.messageView.getValue().getText().toString());

		ProgressBottomBarLayout progress = (ProgressBottomBarLayout) inflater.inflate(R.layout.progress_bottom_bar, null);
		assertTrue(progress.progressView.getValue().isIndeterminate());
		assertEquals(R.id.progress_text, progress.textView.getValue().getId());
	}
}
