/*
 * Declares a plain synchronous getter that returns a collection of device ids.
 */
package app.data.source;

import java.util.Collection;

import model.DeviceId;

public interface ItemListSource
{
	Collection <DeviceId> getDeviceIds();
}
