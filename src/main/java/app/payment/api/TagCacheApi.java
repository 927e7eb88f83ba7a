/*
 * Declares a synchronous device cache that is filled from a list, read by tag or whole, and also
 * streamed.
 */
package app.payment.api;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import model.Device;

public interface TagCacheApi {
    void cacheTags(List<Device> tagList);
    Device findCachedTag(String tag);
    List<Device> listCachedTags();
    Observable<Collection<Device>> observeCachedTags();
}
