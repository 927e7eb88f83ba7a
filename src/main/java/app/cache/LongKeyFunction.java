/*
 * Gives a long sort key from an item: BY_DATE returns a CacheEntry's date and any other mode
 * returns the size of a Trip's items. Each mode casts its argument, so passing the wrong item type
 * throws ClassCastException.
 */
package app.cache;

import java.util.function.ToLongFunction;

import app.entry.CacheEntry;

import app.model.Trip;

public final class LongKeyFunction implements ToLongFunction {
    public static final LongKeyFunction BY_DATE = new LongKeyFunction(0);
    public static final LongKeyFunction BY_SIZE = new LongKeyFunction(1);
    public final int mode;

    public LongKeyFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final long applyAsLong(Object item) {
        switch (mode) {
            case 0:
                return ((CacheEntry) item).date;
            default:
                return ((Trip) item).items.size;
        }
    }
}
