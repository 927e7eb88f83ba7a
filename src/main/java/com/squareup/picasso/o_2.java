package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Objects;

import okio.Source;
import util.BuilderCache;

/**
 * Base for handlers of one kind of request: c decides whether this handler accepts a request, and
 * f loads it.
 */
public abstract class o_2 {

    /**
     * Defaults to 0; subclasses may override.
     */
    public int e() {
        return 0;
    }

    /**
     * Defaults to false whatever the flag and network info are.
     */
    public boolean g(boolean flag, NetworkInfo info) {
        return false;
    }

    public abstract boolean c(Request data);

    /**
     * Throws IOException when loading fails; the result carries either a decoded bitmap or a
     * source, never both.
     */
    public abstract a_2 f(Request request, int flags) throws IOException;

    /**
     * Load result holding exactly one payload, a bitmap or a source, plus where it came from.
     */
    public static final class a_2 {
        public final Bitmap b;
        public final Source c;
        public final Picasso.LoadedFrom a;
        public final int d;

        public a_2(Source source, Picasso.LoadedFrom loadedFrom) {
            // A null source throws NullPointerException here, and the value is fixed at 0.
            this(null, Objects.requireNonNull(source, "source == null"), loadedFrom, 0);
        }

        public a_2(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom, int value) {
            // exactly one of bitmap and source must be given
            if ((bitmap != null) == (source != null)) {
                // Both null or both non-null is rejected, so a result never carries two payloads
                // or none.
                throw new AssertionError();
            }
            this.b = bitmap;
            this.c = source;
            StringBuilder builder = BuilderCache.builder;
            // A null loadedFrom throws NullPointerException with the given message.
            this.a = Objects.requireNonNull(loadedFrom, "loadedFrom == null");
            this.d = value;
        }

    }

    /**
     * Returns decode options when bounds, a preferred config or purgeable decoding are requested, else null.
     */
    public static BitmapFactory.Options d(Request data) {
        final boolean justBounds = data.hasSize();
        final boolean hasConfig = data.config != null;
        BitmapFactory.Options options = null;
        // Options are built only when something differs from the defaults; a null return means
        // decode with defaults, so callers must handle null.
        if (justBounds || hasConfig || data.purgeable) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            // Both flags follow the same request setting.
            options.inInputShareable = data.purgeable;
            options.inPurgeable = data.purgeable;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    /**
     * Sets the sample size so that the decoded image fits the requested size.
     */
    public static void a(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, Request data) {
        int sampleSize = 1;
        // An image that already fits both bounds keeps sample size 1 and is never enlarged.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio;
            final int widthRatio;
            // A zero bound means no limit on that side, so only the other ratio counts.
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                // Example: a 4000x3000 image into 1000x1000 gives width ratio 4 and height ratio
                // 3; centerInside picks 4, otherwise 3.
                sampleSize = data.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        options.inSampleSize = sampleSize;
        // Cleared so that the next decode with these options produces pixels, not just bounds.
        options.inJustDecodeBounds = false;
    }

    /**
     * Reads outWidth and outHeight, so it must follow a bounds-only decode with these same
     * options.
     */
    public static void b(int reqWidth, int reqHeight, BitmapFactory.Options options, Request data) {
        a(reqWidth, reqHeight, options.outWidth, options.outHeight, options, data);
    }
}
