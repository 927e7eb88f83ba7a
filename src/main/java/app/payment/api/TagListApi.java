/*
 * Declares a single stream that emits lists of devices.
 */
package app.payment.api;

import io.reactivex.Observable;

import java.util.List;

import model.Device;

public interface TagListApi {
    Observable<List<Device>> observeTagList();
}
