package q6;

import android.content.Context;
import android.graphics.Color;

import com.multibrains.taxi.passenger.traevaldivia.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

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

        this.a = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);

        this.b = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.c = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.d = context.getResources().getDisplayMetrics().density;
    }

    public int a(int color, float elevation) {
        // Only a colour whose opaque form equals colorSurface gets the overlay; anything else
        // passes through.
        if (!a || androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) != c) {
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
        int customColorOpaque = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255);

        int colorWithOverlay = MaterialColors.layer(customColorOpaque, b,
                overlayAlphaFraction);

        // Blending uses the opaque colour, then the caller's original alpha is put back.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(colorWithOverlay, customColorAlpha);
    }
}
