/*
 * Holds the cached repository as fallback and the remote repository as primary.
 */
package app.search;

public class SearchContext {

    public final CachedSearchRepository fallback;
    public final RemoteSearchRepository primary;

    public SearchContext(CachedSearchRepository fallback, RemoteSearchRepository primary) {
        this.fallback = fallback;
        this.primary = primary;
    }

}
