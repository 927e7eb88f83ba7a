/*
 * Checks ElevationOverlayProvider under the night qualifier with AppTheme: the #121212 surface
 * colour is lightened at one dp of elevation and keeps its alpha, while zero elevation and other
 * colours come back unchanged.
 */
package q6;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.multibrains.taxi.passenger.traevaldivia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class ElevationOverlayTest {

	@Test
	public void darkThemeLightensOnlyTheSurfaceColourAndKeepsItsAlpha() {
		Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
		ElevationOverlayProvider overlay = new ElevationOverlayProvider(context);
		// One dp in pixels, the display density.
		float elevation = context.getResources().getDisplayMetrics().density;

		// 4.5 * ln(2) + 2 = 5.12 % white over #121212
		assertEquals(0xFF1E1E1E, overlay.compositeOverlayIfNeeded(0xFF121212, elevation));
		// Per channel 18 + (255 − 18) × 0.0512 ≈ 30, which is 0x1E as in the opaque case, and the
		// 0x80 alpha stays.
		assertEquals(0x801E1E1E, overlay.compositeOverlayIfNeeded(0x80121212, elevation));
		assertEquals(0xFF121212, overlay.compositeOverlayIfNeeded(0xFF121212, 0f));
		assertEquals(Color.RED, overlay.compositeOverlayIfNeeded(Color.RED, elevation));
	}
}
