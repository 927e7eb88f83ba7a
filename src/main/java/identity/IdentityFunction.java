/*
 * Two-way RxJava function over a DeviceIdWrapper. Kind 0 stores the wrapper's id on the shared
 * provider and passes the wrapper on. Any other kind wraps a new DeviceInfo, built from the id's
 * value, in a Maybe.
 */
package identity;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import metadata.DeviceInfo;

/**
 * Kind 0 makes the given device id the provider's current one; kind 1 gives the device info to
 * register for it.
 */
public class IdentityFunction implements Function<Object, Object> {
	public final IdentityProvider provider;
	public final int kind;

	public IdentityFunction(IdentityProvider provider, int kind) {
		this.provider = provider;
		this.kind = kind;
	}

	@Override
	public Object apply(Object value) {
		// Every kind other than 0 takes the second branch, not just kind 1.
		if (kind == 0) {
			DeviceIdWrapper wrapper = (DeviceIdWrapper) value;
			provider.current = wrapper.deviceId;
			return wrapper;
		}
		DeviceIdWrapper wrapper = (DeviceIdWrapper) value;
		// Only the id's value is filled in; the other two DeviceInfo arguments are null.
		return Maybe.just((DeviceInfo) new DeviceInfo(wrapper.deviceId.value, null, null));
	}
}
