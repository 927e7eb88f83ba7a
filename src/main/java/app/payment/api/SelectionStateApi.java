/*
 * Declares streams of the selected device id and of device snapshot options.
 */
package app.payment.api;

import io.reactivex.Observable;

import model.DeviceId;

import snapshot.DeviceSnapshot;

public interface SelectionStateApi {
    Observable<DeviceId> observeSelected();
    Observable<DeviceSnapshot> observeOptions();
}
