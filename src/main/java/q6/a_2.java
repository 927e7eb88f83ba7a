package q6;

import android.content.Context;
import android.graphics.Color;

import com.multibrains.taxi.passenger.traevaldivia.R;

import k5.z4_2;

import v6.b_2;

public class a_2 {
    public final boolean a;
    public final int b;
    public final int c;
    public final float d;

    /**
     * Theme attributes and density are read once here; a later theme or density change needs a new
     * instance.
     */
    public a_2(Context context) {

        this.a = b_2.b(context, R.attr.elevationOverlayEnabled, false);

        this.b = z4_2.s(context, R.attr.elevationOverlayColor, 0);
        this.c = z4_2.s(context, R.attr.colorSurface, 0);
        this.d = context.getResources().getDisplayMetrics().density;
    }

    public int a(int color, float elevation) {
        // Only a colour whose opaque form equals colorSurface gets the overlay; anything else
        // passes through.
        if (!a || e0.a_2.c(color, 255) != c) {
            return color;
        }

        float overlayAlphaFraction = 0;

        // Percent = 4.5·ln(1 + elevation/density) + 2. With elevation equal to density, that is
        // 4.5·0.693 + 2 ≈ 5.12, so a fraction of 0.0512. Zero or negative inputs leave 0.
        if (!(d <= 0) && !(elevation <= 0)) {
            float logarithmicProgression = (float) Math.log1p(elevation / d);
            overlayAlphaFraction = 4.5f * logarithmicProgression + 2f;
            overlayAlphaFraction = overlayAlphaFraction / 100f;
        }

        overlayAlphaFraction = Math.min(overlayAlphaFraction, 1f);

        int customColorAlpha = Color.alpha(color);
        int customColorOpaque = e0.a_2.c(color, 255);

        int colorWithOverlay = z4_2.u(customColorOpaque, b,
                overlayAlphaFraction);

        // Blending uses the opaque colour, then the caller's original alpha is put back.
        return e0.a_2.c(colorWithOverlay, customColorAlpha);
    }
}
