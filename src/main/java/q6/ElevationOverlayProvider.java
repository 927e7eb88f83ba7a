/*
 * The constructor reads the overlay switch, the overlay colour, the surface colour and the screen
 * density from the context. compositeOverlayIfNeeded then blends overlayColor over a colour that
 * matches the surface colour. The blend uses a fraction derived from elevation divided by density,
 * and the input's alpha is kept. Every other colour, or any colour while the switch is off, is
 * returned unchanged.
 */
package q6;

import android.content.Context;
import android.graphics.Color;

import com.multibrains.taxi.passenger.traevaldivia.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    /**
     * Theme attributes and density are read once here; a later theme or density change needs a new
     * instance.
     */
    public ElevationOverlayProvider(Context context) {

        // The false default keeps the overlay off when the theme lacks the attribute.
        this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);

        // 0 is the fallback colour when the attribute is absent.
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlayIfNeeded(int color, float elevation) {
        // Only a colour whose opaque form equals colorSurface gets the overlay; anything else
        // passes through.
        if (!overlayEnabled || androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) != surfaceColor) {
            return color;
        }

        // Stays 0, and so leaves the opaque colour unblended, unless both inputs pass the check
        // below.
        float overlayAlphaFraction = 0;

        // Percent = 4.5·ln(1 + elevation/density) + 2. With elevation equal to density, that is
        // 4.5·0.693 + 2 ≈ 5.12, so a fraction of 0.0512. Zero or negative inputs leave 0.
        if (!(density <= 0) && !(elevation <= 0)) {
            float logarithmicProgression = (float) Math.log1p(elevation / density);
            overlayAlphaFraction = 4.5f * logarithmicProgression + 2f;
            overlayAlphaFraction = overlayAlphaFraction / 100f;
        }

        // Caps the fraction at 1. The formula reaches 100 percent only when ln(1 +
        // elevation/density) is at least about 21.8, that is, when the ratio is around 2.9
        // billion.
        overlayAlphaFraction = Math.min(overlayAlphaFraction, 1f);

        int customColorAlpha = Color.alpha(color);
        int customColorOpaque = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255);

        // Draws overlayColor over the opaque colour at the computed fraction.
        int colorWithOverlay = MaterialColors.layer(customColorOpaque, overlayColor,
                overlayAlphaFraction);

        // Blending uses the opaque colour, then the caller's original alpha is put back.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(colorWithOverlay, customColorAlpha);
    }
}
