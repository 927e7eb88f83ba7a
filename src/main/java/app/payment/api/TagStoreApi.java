/*
 * Declares device storage that is saved from a list, read by tag or as a collection, and observed
 * as a stream.
 */
package app.payment.api;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import model.Device;

public interface TagStoreApi {
    Collection<Device> listTags();
    Device findTag(String tag);
    void saveTags(List<Device> list);
    Observable<Collection<Device>> observeTags();
}
