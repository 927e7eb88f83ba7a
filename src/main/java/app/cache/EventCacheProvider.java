/*
 * Returns a new EventCache on every get call; Holder keeps one shared provider instance.
 */
package app.cache;

public final class EventCacheProvider implements javax.inject.Provider {

    @Override
    public Object get() {
        return new EventCache();
    }

    public static final class Holder {
        public static final EventCacheProvider INSTANCE = new EventCacheProvider();
    }
}
